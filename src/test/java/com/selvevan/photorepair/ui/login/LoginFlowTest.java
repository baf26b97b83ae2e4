/*
 * Drives the login, phone-binding and password-reset screens against the stub server. Stub
 * supplies taps, the captcha-then-SMS exchange, and WeChat answers delivered to the entry screen.
 * Results are read from the latest toast, the user saved in UserManager, the next screen started
 * and, for passwords, a direct API login. The last test closes each send-code screen while its
 * request is still pending.
 */
package com.selvevan.photorepair.ui.login;

import static com.selvevan.photorepair.Stub.sendCode;
import static com.selvevan.photorepair.Stub.started;
import static com.selvevan.photorepair.Stub.tap;
import static com.selvevan.photorepair.Stub.wechatAuth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.briletec.model.UserInfo;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.Stub;
import com.selvevan.photorepair.Stub.Answer;
import com.selvevan.photorepair.ui.main.MainActivity;
import com.selvevan.photorepair.ui.me.setting.EditPhoneActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.net.api.UserApi;
import app.net.base.core.util.Encoder;
import app.net.client.remote.data.UserManager;

/** Login by SMS code and by WeChat, phone binding, password reset, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Test
    public void smsCodeLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mEtPhone.setText("13800000001");
        // Ticks the protocol box; without it send-code is refused, as the next test shows.
        tap(login.mImgCheck);
        // sendCode returns the SMS code the server generated for this phone, so the login uses a
        // real code.
        login.mEdCode.setText(sendCode(login.mTvSendcode, "13800000001"));
        tap(login.mTvLogin);
        // The login answer arrives asynchronously on the main looper, hence the wait instead of an
        // immediate assert.
        Stub.waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", UserManager.getInstance().getUserInfo().getPhone());
        assertEquals(MainActivity.class.getName(), started(login));
    }

    @Test
    public void refusesEmptyPhoneUntickedProtocolAndWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The empty phone is checked first, before the protocol tick.
        tap(login.mTvSendcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login.mEtPhone.setText("13800000002");
        tap(login.mTvSendcode);
        assertEquals("请先同意协议政策", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before the captcha dialog opens, so no dialog exists yet.
        assertNull(ShadowDialog.getLatestDialog());
        tap(login.mImgCheck);
        // No code was ever sent for this phone, so the server rejects "000000" and nothing is
        // saved.
        login.mEdCode.setText("000000");
        tap(login.mTvLogin);
        Stub.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(UserManager.getInstance().getUserInfo());
    }

    @Test
    public void wechatLoginOfNewUserBindsPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The auth code reaches the login screen through WXEntryActivity; an unknown WeChat user
        // is sent on to PhoneBindActivity.
        wechatAuth("wx-new", BaseResp.ErrCode.ERR_OK);
        Stub.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneBindActivity.class.getName(), bindIntent.getComponent().getClassName());

        // Built from the very intent login started, so whatever extras it carries reach the bind
        // screen.
        PhoneBindActivity bind = Robolectric.buildActivity(PhoneBindActivity.class, bindIntent).setup().get();
        // one back row: the layout's own, not the base title bar's as well
        assertEquals(View.GONE, bind.findViewById(R.id.common_title_bar).getVisibility());
        bind.mEtPhone.setText("13800000003");
        bind.mEdCode.setText(sendCode(bind.mTvCode, "13800000003"));
        tap(bind.tvOk);
        Stub.waitFor(bind::isFinishing);
        // Binding finishes the waiting login screen too, not only the bind screen.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), started(bind));
        UserInfo user = UserManager.getInstance().getUserInfo();
        assertEquals("13800000003", user.getPhone());
        // The stub derives the unionid from the auth code: "wx-new" becomes "union_wx-new".
        assertEquals("union_wx-new", user.getUnionid());
    }

    @Test
    public void wechatCancelStartsNoLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A cancel carries no code; the login screen must start nothing.
        wechatAuth(null, BaseResp.ErrCode.ERR_USER_CANCEL);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(login));
    }

    @Test
    public void forgottenPasswordIsReset() {
        String phone = "13800000004";
        // The password is seeded in the encoded form the server stores, so the old password can be
        // checked later.
        Stub.server().account(phone).password = Encoder.encode("old123abc");
        RegisterActivity reset = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("TYPE", "FORGETPWD")).setup().get();
        reset.mEtPhone.setText(phone);
        reset.mEtCode.setText(sendCode(reset.mTvSendcode, phone));
        reset.mEtPwd.setText("new123abc");
        reset.mEdNewpwd.setText("new123abd");
        // The mismatch is caught locally: the toast is there at once, with no wait.
        tap(reset.mTvRegister);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        reset.mEdNewpwd.setText("new123abc");
        tap(reset.mTvRegister);
        Stub.waitFor(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // Checked through UserApi directly: the new password logs in with 200 and the old one gets
        // the server's error message.
        assertEquals(200, passwordLogin(phone, "new123abc").code);
        assertEquals("账号或密码错误", passwordLogin(phone, "old123abc").msg);
    }

    /** Each send-code screen closed while its code is on the way takes the answer that comes after. */
    @Test
    public void codeAnsweredAfterItsScreenClosed() {
        // The controller is kept, not just the activity, so the screen can be destroyed
        // mid-request.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().mEtPhone.setText("13800000005");
        tap(login.get().mImgCheck);
        closeWhileSending(login, login.get().mTvSendcode);

        ActivityController<PhoneBindActivity> bind = Robolectric.buildActivity(PhoneBindActivity.class).setup();
        bind.get().mEtPhone.setText("13800000006");
        closeWhileSending(bind, bind.get().mTvCode);

        ActivityController<RegisterActivity> reset = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("TYPE", "FORGETPWD")).setup();
        reset.get().mEtPhone.setText("13800000007");
        closeWhileSending(reset, reset.get().mTvSendcode);

        // EditPhoneActivity needs a logged-in user before it can ask for a code.
        Stub.login("13800000008");
        ActivityController<EditPhoneActivity> edit = Robolectric.buildActivity(EditPhoneActivity.class).setup();
        edit.get().mEdPhone.setText("13800000009");
        closeWhileSending(edit, edit.get().mTvCode);
    }

    private static void closeWhileSending(ActivityController<?> screen, View sendButton) {
        // Clears earlier toasts so the previous screen's success toast can't satisfy this wait.
        ShadowToast.reset();
        Stub.askCode(sendButton);
        // askCode leaves the code request pending; the screen is torn down before its answer
        // comes.
        screen.pause().stop().destroy();
        // The answer still shows its success toast after the screen is destroyed, and the test
        // must not crash on it.
        Stub.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Answer<UserInfo> passwordLogin(String phone, String password) {
        Answer<UserInfo> answer = new Answer<UserInfo>() { };
        // Null for the SMS code, since this is a password login.
        new UserApi().login(phone, password, null, LoginActivity.LOGIN_TYPE_PASSWORD, answer);
        return answer.await();
    }
}
