/*
 * Exposes one shared instance that reads, saves and deletes the signed-in user under one Hawk key;
 * the checks below read storage again on each call.
 */
package app.net.client.remote.data;

import android.text.TextUtils;

import com.briletec.model.UserInfo;
import com.orhanobut.hawk.Hawk;

/**
 * The signed-in user, stored in Hawk.
 */
public class UserManager {
    private static final String KEY_USER = "user_info";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null when no user is saved.
     */
    public UserInfo getUserInfo() {
        return Hawk.get(KEY_USER, null);
    }

    public void saveUserInfo(UserInfo userInfo) {
        Hawk.put(KEY_USER, userInfo);
    }

    public void clearUserInfo() {
        Hawk.delete(KEY_USER);
    }

    /**
     * Logged in means a user is saved and its token is neither null nor empty.
     */
    public boolean isLoggedIn() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getToken());
    }

    public boolean isDoctor() {
        UserInfo userInfo = getUserInfo();
        // Only the exact role text DOCTOR counts, so a missing user or role gives false.
        return userInfo != null && "DOCTOR".equals(userInfo.getRoleType());
    }
}
