/*
 * Tests the Me tab and the profile, password, settings and feedback screens under Robolectric
 * against the stub server. Stub.login creates the account on the server and saves the user in
 * UserManager, so screens start logged in. Each check reads both sides: the UI or toast, and the
 * server's own record through account(phone) or MeRoutes. Screens that end the session are checked
 * through the intent they hand MainActivity. AccountRoutes.version is a static shared by every
 * test of the JVM, so it is restored after each test.
 */
package com.selvevan.photorepair.ui.me;

import static com.selvevan.photorepair.Stub.account;
import static com.selvevan.photorepair.Stub.pick;
import static com.selvevan.photorepair.Stub.png;
import static com.selvevan.photorepair.Stub.sendCode;
import static com.selvevan.photorepair.Stub.started;
import static com.selvevan.photorepair.Stub.tap;
import static com.selvevan.photorepair.Stub.wechatAuth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.Stub;
import com.selvevan.photorepair.ui.common.CommonWebViewActivity;
import com.selvevan.photorepair.ui.login.LoginActivity;
import com.selvevan.photorepair.ui.main.MainActivity;
import com.selvevan.photorepair.ui.me.setting.EditPhoneActivity;
import com.selvevan.photorepair.ui.me.setting.EditPwdActivity;
import com.selvevan.photorepair.ui.me.setting.SettingActivity;
import com.selvevan.photorepair.ui.me.setting.feedback.FeedBackActivity;
import com.selvevan.photorepair.ui.me.setting.feedback.FeedBackDetailActivity;
import com.selvevan.photorepair.ui.me.task.TaskListActivity;
import com.selvevan.photorepair.ui.me.vip.PayListActivity;
import com.selvevan.photorepair.widget.dialog.VersionUpdateDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.net.base.core.util.Encoder;
import app.net.client.remote.data.UserManager;
import backend.AccountRoutes;
import backend.MeRoutes;

/** Me tab, profile (avatar, name, phone, WeChat, logout, deletion), password, settings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MeFlowTest {

    @After
    public void resetVersion() {
        // The settings test raises the version to 9.9.9; without this reset later tests would see
        // an update offered.
        AccountRoutes.version = "1.0.0";
    }

    private static void waitToast(String text) {
        // Polls the latest toast until it matches, for answers that come from the server.
        Stub.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static MeFragment meTab(FragmentActivity host) {
        MeFragment me = MeFragment.newInstance();
        // commitNow, not commit, so the fragment's views exist when it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return me;
    }

    /** Taps the confirming button of the AlertDialogBuilder dialog on show. */
    private static void confirmDialog() {
        // btn_pos is the dialog's positive button; tap idles the looper so the confirmed action
        // starts.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
    }

    /** The screen ended the session: it finished and handed MainActivity the intent that ends it. */
    private static Intent assertSessionEnds(Activity screen) {
        Stub.waitFor(screen::isFinishing);
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Default 0 tells a missing extra apart from the expected 100.
        assertEquals(100, back.getIntExtra("MAIN_JUMP_TYPE", 0));
        return back;
    }

    @Test
    public void meTabLoggedOutAsksForLogin() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = meTab(host);
        // Logged out, the tab shows the login prompt, zero coins and five menu rows.
        assertEquals("点击登录", me.mTvName.getText().toString());
        assertEquals("0", me.mTvCoinCount.getText().toString());
        assertEquals(5, me.mLyItem.getChildCount());

        // Rows are indexed by MenuItem ordinal; logged out, the task row, the feedback row and the
        // avatar each lead to LoginActivity.
        tap(me.mLyItem.getChildAt(MeFragment.MenuItem.ITEM_TASK.ordinal()));
        assertEquals(LoginActivity.class.getName(), started(host));
        tap(me.mLyItem.getChildAt(MeFragment.MenuItem.ITEM_FEADBACK.ordinal()));
        assertEquals(LoginActivity.class.getName(), started(host));
        tap(me.mImgAvatar);
        assertEquals(LoginActivity.class.getName(), started(host));
    }

    @Test
    public void meTabLoggedInShowsUserRefreshedCoinsAndOpensRows() {
        Stub.login("13900000101");
        // Coins are changed on the server after login, so 35 can only appear through a refresh
        // from the server; hence the wait.
        account("13900000101").coins = 35;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = meTab(host);
        // The stub's default name ends with the phone's last four digits: 13900000101 gives 0101.
        assertEquals("用户0101", me.mTvName.getText().toString());
        assertEquals("13900000101", me.mTvDepartment.getText().toString());
        Stub.waitFor(() -> "35".equals(me.mTvCoinCount.getText().toString()));

        // Row order: 0 task list, 1, 2 and 4 web pages, 3 feedback.
        Class<?>[] screens = {TaskListActivity.class, CommonWebViewActivity.class, CommonWebViewActivity.class,
                FeedBackActivity.class, CommonWebViewActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tap(me.mLyItem.getChildAt(i));
            assertEquals(screens[i].getName(), started(host));
        }
        tap(me.mImgAvatar);
        assertEquals(MyInformationActivity.class.getName(), started(host));
        tap(host.findViewById(R.id.me_tv_pay));
        assertEquals(PayListActivity.class.getName(), started(host));
    }

    @Test
    public void avatarChangesThroughPickerAndUpload() throws Exception {
        Stub.login("13900000102");
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        assertEquals("13900000102", info.mTvPhone.getText().toString());
        // The avatar row starts the album request that pick answers.
        tap(info.findViewById(R.id.myinformation_ly_avatar));

        byte[] picture = png(120, 120);
        pick(info, picture);

        // After the pick, the screen starts UCrop for a result; no cropper runs here, so the test
        // writes the picture to the output path itself and answers OK.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(cropped.getPath()).toPath(), picture);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        // Upload and profile save are asynchronous; both the server record and the local user must
        // hold the avatar.
        Stub.waitFor(() -> account("13900000102").avatar != null && UserManager.getInstance().getUserInfo().getAvatar() != null);
        String avatar = account("13900000102").avatar;
        assertEquals(avatar, UserManager.getInstance().getUserInfo().getAvatar());
        // The avatar value names a file the stub server actually received.
        assertNotNull(Stub.server().file(avatar));
    }

    @Test
    public void nameIsSavedAndEmptyRefused() {
        Stub.login("13900000103");
        EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class).setup().get();
        // The right title button saves; an empty name is refused locally and the screen stays
        // open.
        tap(edit.getTitleBar().mTvRight);
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        edit.mEdName.setText("老照片");
        tap(edit.getTitleBar().mTvRight);
        Stub.waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老照片", account("13900000103").name);
        assertEquals("老照片", UserManager.getInstance().getUserInfo().getName());
    }

    @Test
    public void phoneChangesAfterCaptchaAndCode() {
        Stub.login("13900000104");
        EditPhoneActivity edit = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
        // Seven digits are refused before any captcha or request.
        edit.mEdPhone.setText("1390000");
        tap(edit.mTvCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        edit.mEdPhone.setText("13900000114");
        edit.mEdCode.setText(sendCode(edit.mTvCode, "13900000114"));
        tap(edit.mTvCommit);
        assertSessionEnds(edit);
        // The change ends the session and moves the account: nothing is left under the old phone.
        assertNull(account("13900000104"));
        assertEquals("13900000114", account("13900000114").phone);
    }

    @Test
    public void passwordRulesThenChange() {
        Stub.login("13900000105");
        account("13900000105").password = Encoder.encode("old123abc");
        EditPwdActivity edit = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        // Local checks run in order: old password, then the new password's rule ("abcdefgh" has no
        // digit), then the match of both new fields.
        tap(edit.mTvCommit);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        edit.mEdOldPwd.setText("old123abc");
        edit.mEdPwd.setText("abcdefgh");
        tap(edit.mTvCommit);
        assertEquals("设置新密码，6-20位必须包含字母+数字", ShadowToast.getTextOfLatestToast());
        edit.mEdPwd.setText("new123abc");
        edit.mEdNewpwd.setText("new123abd");
        tap(edit.mTvCommit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        // A wrong old password passes the local checks and is refused by the server, so the toast
        // is awaited.
        edit.mEdOldPwd.setText("bad123abc");
        edit.mEdNewpwd.setText("new123abc");
        tap(edit.mTvCommit);
        waitToast("原密码错误");
        edit.mEdOldPwd.setText("old123abc");
        tap(edit.mTvCommit);
        assertSessionEnds(edit);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the new password encoded the same way it was seeded.
        assertEquals(Encoder.encode("new123abc"), account("13900000105").password);
    }

    @Test
    public void logoutEndsSessionAndOpensLogin() {
        Stub.login("13900000106");
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        tap(info.findViewById(R.id.myinfomation_tv_outlogin));
        confirmDialog();
        // The logout dialog's confirm ends the session; the intent is kept to hand to
        // MainActivity.
        Intent back = assertSessionEnds(info);
        // MainActivity, given that intent, clears the user and opens login
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent hands the intent to a running MainActivity, which then clears the user and
        // opens login.
        main.newIntent(back);
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), started(main.get()));
    }

    @Test
    public void accountDeletionEndsSession() {
        Stub.login("13900000107");
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        tap(info.findViewById(R.id.tv_delete));
        confirmDialog();
        assertSessionEnds(info);
        // Confirmed deletion removes the account on the server.
        assertNull(account("13900000107"));
    }

    @Test
    public void profileBindsAndUnbindsWechat() {
        Stub.login("13900000108");
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        assertEquals("未绑定", info.mTvWx.getText().toString());
        // With the profile open, a WeChat auth binds: the row then shows the user's name instead
        // of the unbound text.
        wechatAuth("wx-108", BaseResp.ErrCode.ERR_OK);
        waitToast("绑定成功");
        assertEquals("union_wx-108", account("13900000108").unionid);
        assertEquals("用户0108", info.mTvWx.getText().toString());

        // Tapping the bound WeChat row asks to unbind through a confirm dialog.
        tap(info.findViewById(R.id.myinformation_ly_wx));
        confirmDialog();
        waitToast("解绑成功");
        assertNull(account("13900000108").unionid);
        assertEquals("未绑定", info.mTvWx.getText().toString());
    }

    @Test
    public void settingsChecksVersionBindsWechatAndLogsOut() {
        Stub.login("13900000109");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("v1.0.0", setting.mTvVersion.getText().toString());
        View version = setting.findViewById(R.id.setting_ly_version);
        // up to date; a second tap within a second is dropped
        tap(version);
        // The second tap comes within a second and is dropped, so only one version check runs.
        tap(version);
        waitToast("已是最新版本");

        AccountRoutes.version = "9.9.9";
        // Moves the main looper clock past the one-second window so the next tap counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(version);
        Stub.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        // The only toast is the earlier up-to-date one: a newer version shows a dialog, not a
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());
        VersionUpdateDialog dialog = (VersionUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 v9.9.9", dialog.mTvtitle.getText().toString());
        // Tapping OK closes the update dialog.
        tap(dialog.mTvOk);
        assertFalse(dialog.isShowing());

        // WeChat's cancel binds nothing, its code binds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Each earlier idleFor clears the one-second window before the next tap.
        tap(setting.findViewById(R.id.setting_ly_bindwx));
        wechatAuth(null, BaseResp.ErrCode.ERR_USER_CANCEL);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未绑定", setting.mTvBindwx.getText().toString());
        wechatAuth("wx-109", BaseResp.ErrCode.ERR_OK);
        Stub.waitFor(() -> "已绑定".equals(setting.mTvBindwx.getText().toString()));
        assertEquals("union_wx-109", account("13900000109").unionid);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(setting.findViewById(R.id.setting_tv_out));
        // Logout from settings ends the session with no confirm tap.
        assertSessionEnds(setting);
    }

    @Test
    public void feedbackRefusesEmptyThenSubmitsAndDetailShowsReply() {
        Stub.login("13900000111");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Content of only spaces is refused like empty content.
        feedback.mEdContent.setText("   ");
        tap(feedback.mTvCommit);
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());

        feedback.mEdContent.setText("修复后的照片有点模糊");
        feedback.mEdConTact.setText("qq 10086");
        tap(feedback.mTvCommit);
        Stub.waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The stub's stored feedback for this account: exactly one was submitted.
        List<Map<String, Object>> sent = MeRoutes.feedbacks(account("13900000111"));
        assertEquals(1, sent.size());

        // BIZID carries the feedback id that the detail screen loads.
        Intent intent = new Intent().putExtra("BIZID", (String) sent.get(0).get("id"));
        FeedBackDetailActivity detail = Robolectric.buildActivity(FeedBackDetailActivity.class, intent).setup().get();
        // The detail loads asynchronously; the reply text appearing marks the answer as arrived.
        Stub.waitFor(() -> detail.mTvAnswer.getText().length() > 0);
        assertEquals("修复后的照片有点模糊", detail.mTvQuestion.getText().toString());
        assertEquals(MeRoutes.FEEDBACK_REPLY, detail.mTvAnswer.getText().toString());
        assertTrue(detail.mTvReplyTime.getText().toString().startsWith("回复内容 "));
    }
}
