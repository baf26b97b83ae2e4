package com.selvevan.photorepair;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.briletec.model.UserInfo;
import com.google.gson.Gson;
import com.selvevan.photorepair.widget.dialog.CodeVerifiDialog;
import com.selvevan.photorepair.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.net.base.core.http.ResponseCallback;
import app.net.client.remote.data.UserManager;
import backend.Account;
import backend.AccountRoutes;
import backend.StubServer;

/** The backend stand-in shared by the tests of this JVM, the waits on its answers, and a user's taps and answers. */
public final class Stub {
    /** Started once per Robolectric sandbox (the app of that sandbox talks to it). */
    private static StubServer server;

    private Stub() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** A user of this phone, created on the server if new, logged in there and saved in UserManager. */
    public static UserInfo login(String phone) {
        Account account = server().account(phone);
        server().login(account);
        UserInfo user = new Gson().fromJson(StubServer.toJson(AccountRoutes.userInfo(account)), UserInfo.class);
        UserManager.getInstance().saveUserInfo(user);
        return user;
    }

    /** Keeps the one answer of a call; subclass it anonymously so its type argument is known. */
    public static class Answer<T> extends ResponseCallback<T> {
        public T data;
        public int code;
        public String msg;
        private boolean done;

        @Override
        public void onSuccess(T data, String msg, String code) {
            this.data = data;
            this.code = Integer.parseInt(code);
            done = true;
        }

        @Override
        public void onFailure(int code, String what, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }

        public Answer<T> await() {
            waitFor(() -> done);
            return this;
        }
    }

    /** Idles the main looper (where the answers arrive) until done, failing after about 10 s. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting for the server's answer");
    }

    /** A tap, then the main looper idled (ButterKnife takes one click per loop pass). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next screen the activity started, or null. */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    public static Account account(String phone) {
        return server().accountsByPhone.get(phone);
    }

    /** Taps send-code and types the captcha into its dialog: the code is asked for, its answer not yet taken. */
    public static void askCode(View sendButton) {
        tap(sendButton);
        CodeVerifiDialog dialog = (CodeVerifiDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.codeVerifiInfo != null);
        assertNotNull(dialog.mImgIcon.getDrawable());
        dialog.mEtResult.setText(server().captchaText(dialog.codeVerifiInfo.getUuid()));
        dialog.mBtnConfirm.performClick();
    }

    /** Asks for the code as askCode does, waits for its answer, and returns the SMS code sent. */
    public static String sendCode(View sendButton, String phone) {
        askCode(sendButton);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sendButton.isEnabled());
        return server().smsCode(phone);
    }

    public static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Answers the album request with the picture as the gallery would: a content:// uri. */
    public static void pick(Activity host, byte[] picture) {
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(host.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** WeChat's answer ("auth" or "pay") as the WeChat app delivers it to the app's entry screen. */
    public static <A extends Activity> A wechatDelivers(Class<A> entry, BaseResp resp, String content) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent().putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", 1);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        A screen = Robolectric.buildActivity(entry, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        return screen;
    }

    /** WeChat's auth answer: a code, or an errCode such as -2 (cancel). */
    public static void wechatAuth(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        wechatDelivers(WXEntryActivity.class, resp, "auth");
    }
}
