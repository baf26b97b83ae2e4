package com.selvevan.photorepair;

import com.bainuo.doctor.common.base.BaseApplication;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import app.net.base.core.config.ApiConfig;
import app.net.client.remote.data.ApiEndpoints;

/**
 * The app's Application: key-value store, image loading, utilities, and the server address.
 */
public class BdApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        Fresco.initialize(this);
        Utils.init(this);
        // A run can point the app at another server (the backend stand-in); a phone has no such
        // property and keeps the release addresses.
        String baseUrl = System.getProperty("photorepair.baseUrl");
        if (baseUrl != null && !baseUrl.isEmpty()) {
            ApiConfig.customBaseUrl = baseUrl;
            ApiEndpoints.OSS_HOST = baseUrl + "oss/upload";
        }
    }
}
