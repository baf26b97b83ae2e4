/*
 * Tests the home tab, the full repair flow and the repair records tab against the stub server.
 * Before each test, image-reading and camera permissions are granted. addRecord stores a one-byte
 * file on the server and creates a repair record through OldPhotoApi. finishOnServer polls that
 * record's status a fixed number of times until the server reports it done. waitStarted drains a
 * screen's recorded starts until one targets the wanted class. The tests check the home tip's
 * colours and targets for pending and finished repairs, tabs whose views are recreated, the flow
 * from pick through crop, payment and progress polling to save and share, a refused oversized
 * pick, a balance too short to pay, and the records tab reloading.
 */
package com.selvevan.photorepair.ui.repair;

import static com.selvevan.photorepair.Stub.account;
import static com.selvevan.photorepair.Stub.pick;
import static com.selvevan.photorepair.Stub.png;
import static com.selvevan.photorepair.Stub.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.model.repair.RepairPhotoInfo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.Stub;
import com.selvevan.photorepair.Stub.Answer;
import com.selvevan.photorepair.ui.common.CommonWebViewActivity;
import com.selvevan.photorepair.ui.main.MainActivity;
import com.selvevan.photorepair.ui.main.fragment.MainPageFragment;
import com.selvevan.photorepair.ui.repair.doing.RepairDoingActivity;
import com.selvevan.photorepair.ui.repair.finish.RepairFinishActivity;
import com.selvevan.photorepair.widget.dialog.RepairConfirmDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.binding.EmptyBinding;
import app.net.api.OldPhotoApi;
import app.repair.ui.RepairListFragment;
import app.repair.ui.RepairRefreshEvent;
import backend.RepairRoutes;

/** Home tab, the repair flow from picking to the result, and the repair records tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepairFlowTest {

    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so picking and capturing do not stop at a
        // permission prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", Manifest.permission.CAMERA);
    }

    /** The next start of that screen (the started screens are recorded app-wide; others are skipped). */
    private static Intent waitStarted(Activity host, Class<?> screen) {
        // A one-element array lets the lambda store its result, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        Stub.waitFor(() -> {
            // Each recorded start is consumed, and ones for other screens or without a component
            // are dropped. A later call therefore sees only starts made after this match.
            for (Intent next; found[0] == null && (next = shadowOf(host).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RepairPhotoInfo addRecord(String type) {
        // The stored content is a single byte; the record only needs the URL the server returns
        // for it.
        String url = Stub.server().store(new byte[]{1}, "old.png");
        // The empty braces make an anonymous subclass, so the type argument RepairPhotoInfo is
        // kept in its generic superclass.
        Answer<RepairPhotoInfo> added = new Answer<RepairPhotoInfo>() { };
        new OldPhotoApi().addRepairRecord(type, url, added);
        // await blocks until the server answers, and data is the newly created record.
        return added.await().data;
    }

    /** Polls the record's status until the repair stand-in has finished it. */
    private static void finishOnServer(RepairPhotoInfo record) {
        // Exactly POLLS_TO_FINISH status calls are made, each awaited before the next, which is
        // the count RepairRoutes needs before it reports the record finished.
        for (int i = 0; i < RepairRoutes.POLLS_TO_FINISH; i++) {
            Answer<RepairPhotoInfo> polled = new Answer<RepairPhotoInfo>() { };
            new OldPhotoApi().getRepairStatus(record.getId(), record.getType(), polled);
            polled.await();
        }
    }

    private static MainPageFragment home(MainActivity main) {
        // The home tab is the first fragment the activity's manager holds, and the cast depends on
        // that order.
        return (MainPageFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void homeShowsBannersAndDoingTipThatOpensProgress() {
        Stub.login("13800000071");
        // A pending record makes home show the in-progress tip after it loads.
        addRecord("OLD_PHOTO");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPageFragment home = home(main);
        Stub.waitFor(() -> home.mTvRepairState.getVisibility() == View.VISIBLE);

        assertEquals("照片正在修复中，点击查看进度", home.mTvRepairState.getText().toString());
        // A pending repair gets blue text on dark yellow; the finished case checks white on green.
        assertEquals(main.getResources().getColor(R.color.common_font_blue), home.mTvRepairState.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.common_bg_dark_yellow), ((ColorDrawable) home.mTvRepairState.getBackground()).getColor());
        tap(home.mTvRepairState);
        assertNotNull(waitStarted(main, RepairDoingActivity.class));

        // The banner's first child is its pager, and two pages are expected from the server.
        ViewGroup pager = (ViewGroup) home.mBannerView.getChildAt(0);
        Stub.waitFor(() -> pager.getChildCount() == 2);
        tap(pager.getChildAt(0));
        assertNotNull(waitStarted(main, CommonWebViewActivity.class));
    }

    /** The pager lets go of the tabs' views and makes them again, the fragments staying. */
    @Test
    public void tabsMadeAgainStillTakeTheRefresh() {
        Stub.login("13800000077");
        RepairPhotoInfo record = addRecord("OLD_PHOTO");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPageFragment home = home(main);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Detach and attach, each committed at once, tear down and rebuild the tab's views
            // while the fragment objects stay the same.
            main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        }
        Stub.waitFor(() -> home.mTvRepairState.getVisibility() == View.VISIBLE);

        finishOnServer(record);
        // The tip turns white only if the rebuilt home view still receives this event and reloads
        // the now-finished record.
        EventBus.getDefault().post(new EmptyBinding());
        Stub.waitFor(() -> home.mTvRepairState.getCurrentTextColor() == main.getResources().getColor(R.color.white));
    }

    @Test
    public void finishedTipIsWhiteOnGreenAndOpensTheResult() {
        Stub.login("13800000076");
        // The record is finished before home opens, so the first load already sees it done.
        finishOnServer(addRecord("DEOLDIFY"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPageFragment home = home(main);
        Stub.waitFor(() -> home.mTvRepairState.getVisibility() == View.VISIBLE);

        assertEquals(main.getResources().getColor(R.color.white), home.mTvRepairState.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.common_bg_green), ((ColorDrawable) home.mTvRepairState.getBackground()).getColor());
        tap(home.mTvRepairState);
        assertNotNull(waitStarted(main, RepairFinishActivity.class));
    }

    @Test
    public void oldPhotoRepairFromPickToResultSavedAndShared() throws Exception {
        Stub.login("13800000072");
        Intent first = new Intent(RuntimeEnvironment.getApplication(), RepairFristActivity.class).putExtra("TYPE_REPAIR", "OLD_PHOTO");
        RepairFristActivity firstScreen = Robolectric.buildActivity(RepairFristActivity.class, first).setup().get();
        tap(firstScreen.findViewById(R.id.repairfirst_tv_upload_new));
        // The same bytes are written later as the crop's output.
        byte[] picture = png(300, 200);
        pick(firstScreen, picture);

        // compressed off the main thread, then cropped
        Stub.waitFor(() -> shadowOf(firstScreen).peekNextStartedActivityForResult() != null);
        // Cropping is started for a result, and its intent names UCropActivity.
        Intent crop = shadowOf(firstScreen).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop screen does not run here, so the test writes the crop output itself and returns
        // RESULT_OK with that URI, as the crop would.
        Files.write(new File(cropped.getPath()).toPath(), picture);
        shadowOf(firstScreen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        RepairPhotoActivity photo = Robolectric.buildActivity(RepairPhotoActivity.class, waitStarted(firstScreen, RepairPhotoActivity.class)).setup().get();
        tap(photo.findViewById(R.id.repair_photo_tv_pay_repair));
        RepairConfirmDialog confirm = (RepairConfirmDialog) ShadowDialog.getLatestDialog();
        // The repair costs 10 against a balance of 20, which leaves 10 once it is paid.
        assertEquals("10", confirm.mTvComsumeCoin.getText().toString());
        assertEquals("你的金币余额:20", confirm.mTvCoin.getText().toString());
        tap(confirm.mTvRepari);

        // uploaded, record created and the coins paid
        Intent doing = waitStarted(photo, RepairDoingActivity.class);
        assertEquals(10, account("13800000072").coins);
        RepairDoingActivity doingScreen = Robolectric.buildActivity(RepairDoingActivity.class, doing).setup().get();
        // polled every 2 s until the stand-in finishes the repair
        List<String> shown = new ArrayList<>();
        // There are at most 10 rounds. Each one advances the main looper 2 s to fire a poll, then
        // waits 300 ms of real time for the background answer. The loop stops early once the
        // screen finishes itself.
        for (int i = 0; i < 10 && !doingScreen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            long until = System.currentTimeMillis() + 300;
            Stub.waitFor(() -> System.currentTimeMillis() > until);
            shown.add(doingScreen.mTvProgress.getText().toString());
        }
        // The progress texts collected along the way serve as the failure message.
        assertTrue(shown.toString(), shown.contains("66%"));
        Intent result = waitStarted(doingScreen, RepairFinishActivity.class);
        assertTrue(doingScreen.isFinishing());
        RepairPhotoInfo info = (RepairPhotoInfo) result.getSerializableExtra("PHOTO_INFO");
        // The repaired picture's URL is served by the stub server.
        assertTrue(info.getNewUrl().startsWith(Stub.server().baseUrl()));

        // the pipeline frees its pictures when its memory cache lets them go: here once they are
        // handed on, before the screen is shown and draws them, and again before the save
        ActivityController<RepairFinishActivity> opening = Robolectric.buildActivity(RepairFinishActivity.class, result).create();
        Stub.waitFor(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(info.getOldUrl()))
                && Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(info.getNewUrl())));
        // A short pause after both pictures are cached, before the caches are cleared.
        Thread.sleep(100);
        Fresco.getImagePipeline().clearMemoryCaches();
        // The remaining lifecycle steps run after the clear, so the screen must draw pictures the
        // cache has already let go.
        RepairFinishActivity finish = opening.start().postCreate(null).resume().visible().get();
        Stub.waitFor(() -> finish.mImgConTrastView.mImgXiufuqian.getDrawable() != null
                && finish.mImgConTrastView.mImgXiufuhou.getDrawable() != null);
        // The caches are cleared again so that the save runs without the cached bitmaps.
        Fresco.getImagePipeline().clearMemoryCaches();
        tap(finish.findViewById(R.id.repair_finish_tv_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        tap(finish.findViewById(R.id.repair_finish_tv_share));
        // Running pending main-thread work lets the share fragment be added before its tag is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(finish.getSupportFragmentManager().findFragmentByTag("share_url"));
    }

    @Test
    public void enlargePickOver600PixelsIsRefused() throws Exception {
        Stub.login("13800000073");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ly_enlarge));
        // The picked picture is 800 pixels wide, past the 600-pixel limit.
        pick(main, png(800, 400));
        assertEquals("\u60a8\u9009\u62e9\u7684\u56fe\u7247\u5c3a\u5bf8\u592a\u5927\u4e86\uff0c\u5c0f\u7167\u7247\u653e\u5927\u529f\u80fd\u4ec5\u652f\u6301\u5c0f\u5c3a\u5bf8\u7684\u56fe\u7247\u4f7f\u7528\u3002", ShadowToast.getTextOfLatestToast());
        // A refused pick starts no crop.
        assertNull(shadowOf(main).peekNextStartedActivityForResult());
    }

    @Test
    public void shortBalanceShowsCoinErrorAndDoesNotStart() throws Exception {
        Stub.login("13800000074");
        // The balance is set on the server after login, so it differs from the balance saved at
        // login.
        account("13800000074").coins = 5;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "short.png");
        Files.write(file.toPath(), png(100, 100));
        // The photo screen is opened directly with a file URI, so picking and cropping are
        // skipped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairPhotoActivity.class)
                .setData(Uri.fromFile(file)).putExtra("TYPE_REPAIR", "DEOLDIFY");
        RepairPhotoActivity photo = Robolectric.buildActivity(RepairPhotoActivity.class, intent).setup().get();
        tap(photo.findViewById(R.id.repair_photo_tv_pay_repair));
        RepairConfirmDialog confirm = (RepairConfirmDialog) ShadowDialog.getLatestDialog();
        // the balance read back from the server replaces the one saved at login
        Stub.waitFor(() -> confirm.mTvCoin.getText().toString().contains("余额不足"));
        assertEquals("你的金币余额:5，余额不足，请充值或做任务领取金币", confirm.mTvCoin.getText().toString());
        // Tapping repair with too few coins charges nothing and starts no screen.
        tap(confirm.mTvRepari);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, account("13800000074").coins);
        assertNull(shadowOf(photo).peekNextStartedActivity());
    }

    @Test
    public void recordsTabRefreshesWhenARepairFinishes() {
        Stub.login("13800000075");
        addRecord("OLD_PHOTO");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab layout's first child is its tab strip, and that strip's second child is the
        // records tab.
        tap(((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(1));
        // The records tab is the second fragment in the manager.
        RepairListFragment records = (RepairListFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = records.rootView.findViewById(R.id.base_recyclerview);
        // The list starts with the single record added before the screen opened.
        Stub.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // a new repair finishes: the list reloads its first page with it on top, and it opens
        RepairPhotoInfo added = addRecord("REALSR");
        finishOnServer(added);
        EventBus.getDefault().post(new RepairRefreshEvent());
        Stub.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Scrolling to the top and waiting for the holder makes sure row 0 is bound before it is
        // read.
        list.scrollToPosition(0);
        Stub.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("小照片放大", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RepairFinishActivity.class.getName(), opened.getComponent().getClassName());
        // The opened result carries the record just added, matched by id.
        assertEquals(added.getId(), ((RepairPhotoInfo) opened.getSerializableExtra("PHOTO_INFO")).getId());
    }
}
