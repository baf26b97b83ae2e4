/*
 * Drives StartActivity and MainActivity in Robolectric through the launch: agreeing to or refusing
 * the consent dialog, the splash container shown when consent is already stored in Hawk, the
 * config's cover with its skip view, and the server switcher. The helpers advance the main looper
 * and read the screens each activity started from its shadow. launchShowingCover needs the config
 * and its downloaded cover file before a second StartActivity can show them.
 * environmentSwitchWhenShown changes static flags and puts them back in a finally block.
 */
package com.selvevan.photorepair.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.Stub;
import com.selvevan.photorepair.ui.common.CommonWebViewActivity;
import com.selvevan.photorepair.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.net.client.remote.data.ApiEndpoints;
import app.net.client.remote.data.AppConfigProvider;
import app.net.client.remote.data.ServerEnvironment;
import f.c.a.a.j.FileNameUtils;
import shared.photo.app.util.PhotoFileUtils;

/** The launch: consent dialog, environment switch, the config's cover, the splash ad stand-in, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static Intent nextStarted(Activity activity) {
        // Advances the main looper's clock by four seconds, so any work posted with a delay up to
        // that long runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Returns and removes the oldest recorded start, or null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screens (not the permission requests) that the activity started since last asked. */
    private static List<String> screensStarted(Activity activity) {
        List<String> screens = new ArrayList<>();
        // Each call consumes one recorded intent, so the loop empties the queue. A later call only
        // sees starts made after this one.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Implicit intents carry no component and are dropped, so only explicit screens are
            // listed.
            if (next.getComponent() != null) {
                screens.add(next.getComponent().getClassName());
            }
        }
        return screens;
    }

    @Test
    public void agreeLeadsToMainScreenWithThreeTabs() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Agreeing must store true under app_user_private_protocol in Hawk; a missing key would
        // read as the default false.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(Hawk.get("app_user_private_protocol", false));

        Intent next = nextStarted(start);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // The main screen is built from the exact intent the launch screen sent, so whatever
        // extras it carries reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, main.mTabLayout.getTabCount());
        // The tab layout's first child holds one view per tab; clicking those views is how a user
        // switches tabs, and the pager has to follow.
        ViewGroup tabs = (ViewGroup) main.mTabLayout.getChildAt(0);
        // Tab 2 is clicked before tab 1 so the check covers moving both forward and back, not only
        // away from the first tab.
        tabs.getChildAt(2).performClick();
        assertEquals(2, main.mViewPager.getCurrentItem());
        tabs.getChildAt(1).performClick();
        assertEquals(1, main.mViewPager.getCurrentItem());
    }

    @Test
    public void disagreeFinishes() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertTrue(start.isFinishing());
        // Even after four seconds of delayed work nothing is started, so refusing only closes the
        // app.
        assertNull(nextStarted(start));
    }

    @Test
    public void consentedStartShowsTheAdThenGoesOnWhenItsTimeIsOver() {
        // With consent already stored before creation, the activity must skip the dialog and take
        // the splash path.
        Hawk.put("app_user_private_protocol", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, start.mSplashContainer.getVisibility());
        assertEquals("广告", ((TextView) start.mSplashContainer.getChildAt(0)).getText().toString());
        // The first call empties the started queue, so the second call only sees what the
        // four-second advance started once the ad's time ran out.
        assertFalse(screensStarted(start).contains(MainActivity.class.getName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(screensStarted(start).contains(MainActivity.class.getName()));
    }

    /** A first launch, left at the consent dialog, fetches the config's cover; the second agrees and shows it. */
    private static StartActivity launchShowingCover() {
        ActivityController<StartActivity> first = Robolectric.buildActivity(StartActivity.class).setup();
        // The first launch is only used to fetch; the config and its AD entry must exist before
        // the icon URL is read.
        Stub.waitFor(() -> AppConfigProvider.getInstance().getConfig() != null);
        String icon = AppConfigProvider.getInstance().getConfig().getAD().getIcon();
        // The cached cover's name comes from FileNameUtils.fromUrl of the icon URL plus .jpg,
        // placed under PhotoFileUtils' cache path.
        File cover = new File(PhotoFileUtils.getCachePath(FileNameUtils.fromUrl(icon) + ".jpg"));
        // Waits until the cached file is as long as the bytes the server serves for that URL, so
        // the second launch finds a complete cover and not a partial download.
        Stub.waitFor(() -> cover.length() == Stub.server().file(icon).length);
        first.pause().stop().destroy();

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Stub.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals(View.VISIBLE, start.mTvJump.getVisibility());
        // A decoded bitmap of non-zero width shows the cached cover was actually loaded into the
        // image view, beyond the skip view being visible.
        assertTrue(((BitmapDrawable) start.mImgCover.getDrawable()).getBitmap().getWidth() > 0);
        return start;
    }

    /** Taps the view and opens the main screen that the launch screen starts. */
    private static MainActivity mainAfterTapping(StartActivity start, View view) {
        Stub.tap(view);
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void tappedCoverOpensItsPageFromTheMainScreen() {
        StartActivity start = launchShowingCover();
        // The cover's page is opened by the main screen and not by the launch screen, so the page
        // intent is read from the MainActivity built from the launch intent.
        Intent page = shadowOf(mainAfterTapping(start, start.mImgCover)).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL extra must equal the url entry of the config's AD kv map.
        assertEquals(AppConfigProvider.getInstance().getConfig().getAD().getKv().get("url"), page.getStringExtra("URL"));
    }

    @Test
    public void skippedCoverGoesToTheMainScreenWithoutItsPage() {
        StartActivity start = launchShowingCover();
        MainActivity main = mainAfterTapping(start, start.mTvJump);
        // Skipping must start no web view screen from the main screen.
        assertFalse(screensStarted(main).contains(CommonWebViewActivity.class.getName()));
    }

    @Test
    public void environmentSwitchWhenShown() {
        // Set before the activity is built so the screen sees the switcher flag when it is
        // created.
        ApiEndpoints.SHOW_SERVER_SWITCHER = true;
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            assertEquals(View.VISIBLE, start.mLyServer.getVisibility());
            start.mTvServer2.performClick();
            assertEquals(ServerEnvironment.DEV, ServerEnvironment.current);
            assertEquals("已切换，请重启app", ShadowToast.getTextOfLatestToast());
        } finally {
            ApiEndpoints.SHOW_SERVER_SWITCHER = false;
            ServerEnvironment.setEnvironment(ServerEnvironment.RELEASE);
        }
    }
}
