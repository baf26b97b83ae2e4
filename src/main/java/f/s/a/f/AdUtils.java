package f.s.a.f;

import android.content.Context;

import com.briletec.model.BannerInfo;
import com.orhanobut.hawk.Hawk;

/**
 * 启动页广告：配置里的广告位保存在"SplashScreen"下，供启动页展示封面。
 */
public class AdUtils {
    /**
     * A null ad deletes the saved one (Hawk.put with null deletes), so the cover is not shown.
     * The cover picture itself is not downloaded here.
     */
    public static void showAd(BannerInfo ad, Context context) {
        Hawk.put("SplashScreen", ad);
    }
}
