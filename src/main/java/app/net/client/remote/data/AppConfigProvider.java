package app.net.client.remote.data;

import com.briletec.model.AppConfigInfo;
import com.orhanobut.hawk.Hawk;

/**
 * 应用配置（index/config），保存在 Hawk 中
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
        return Hawk.get(KEY_CONFIG, null);
    }
}
