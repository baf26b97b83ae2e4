package com.selvevan.photorepair;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.briletec.model.UserInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.net.client.remote.data.UserManager;
import backend.Account;
import backend.AccountRoutes;
import backend.StubServer;

/** The backend stand-in shared by the tests of this JVM, and the waits on its answers. */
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

    public static String smsCode(String phone) {
        return server().smsCode(phone);
    }

    public static String captchaText(String uuid) {
        return server().captchaText(uuid);
    }
}
