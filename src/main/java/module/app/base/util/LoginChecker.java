package module.app.base.util;

import android.content.Context;

import com.selvevan.photorepair.ui.login.LoginActivity;

import app.net.client.remote.data.UserManager;

/**
 * For actions that need a user: true when one is logged in, else the login screen opens.
 */
public class LoginChecker {
    public static boolean checkLogin(Context context) {
        if (UserManager.getInstance().isLoggedIn()) {
            return true;
        }
        LoginActivity.start(context);
        return false;
    }
}
