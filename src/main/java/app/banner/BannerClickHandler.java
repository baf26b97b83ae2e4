/*
 * Turns a tap on a banner into navigation. It drops null banners and stops when the banner
 * requires login and the login check fails. It then reads the url from the banner's key-value map
 * and opens it in a web page, but only for the URL goto type.
 */
package app.banner;

import android.content.Context;

import com.selvevan.photorepair.ui.common.CommonWebViewActivity;
import com.briletec.model.BannerInfo;
import com.briletec.model.EnumMessageType;

import module.app.base.util.LoginChecker;
import app.net.client.remote.data.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: banner点击跳转
 */
public class BannerClickHandler {

    public void onBannerClick(final Context context, BannerInfo bannerInfo) {
        if (bannerInfo == null) {
            return;
        }
        // Only a value of exactly 1 triggers the login check; any other value skips it.
        if (bannerInfo.getIsLogin() == 1) {
            //需要登录
            if (!LoginChecker.checkLogin(context)) {
                return;
            }
        }
        boolean isDoctor = UserManager.getInstance().isDoctor();
        String bizId = null;
        String url = null;
        String companyId = null;
        Map<String, String> kv = bannerInfo.getKv();
        if (kv != null) {
            bizId = kv.get("bizId");
            url = kv.get("url");
            companyId = kv.get("companyId");

        }
        // The goto type must equal the enum constant's name exactly. When the map is absent, the
        // url passed on is null.
        if (EnumMessageType.URL.name().equals(bannerInfo.getGotoType())) {
            //web
            CommonWebViewActivity.start(context, url, new HashMap<String, String>());
        }
    }

}
