/*
 * Keeps one shared instance that saves and reads the app config under a single Hawk key, so each
 * save replaces the one before.
 */
package app.net.client.remote.data;

import com.briletec.model.AppConfigInfo;
import com.orhanobut.hawk.Hawk;

/**
 * The app config (from index/config), stored in Hawk.
 */
public class AppConfigProvider {
    private static final String KEY_CONFIG = "app_config";
    private static final AppConfigProvider INSTANCE = new AppConfigProvider();

    public static AppConfigProvider getInstance() {
        return INSTANCE;
    }

    public void saveConfig(AppConfigInfo config) {
        Hawk.put(KEY_CONFIG, config);
    }

    public AppConfigInfo getConfig() {
        // Gives null when no config has been saved yet.
        return Hawk.get(KEY_CONFIG, null);
    }
}
