package f.s.a.b;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.selvevan.photorepair.R;

/**
 * The Pangle ad SDK (穿山甲广告): initialised once the user agrees to the privacy policy; the launch
 * screen and the task centre get their ad loaders here.
 */
public class AdManager {
    private static final String APP_ID = "YOUR_PANGLE_APP_ID";
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * 同意隐私协议后初始化广告SDK
     */
    public static void initAfterAgree(Context context) {
        TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder().appId(APP_ID).appName(context.getString(R.string.app_name)).build());
    }

    /**
     * A launch with consent given earlier does not pass initAfterAgree, so the SDK is initialised here.
     */
    public TTAdNative createAdNative(Activity activity) {
        if (!TTAdSdk.isInitSuccess()) {
            initAfterAgree(activity);
        }
        return TTAdSdk.getAdManager().createAdNative(activity);
    }
}
