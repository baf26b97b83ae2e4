package com.briletec.model;

import java.io.Serializable;

/**
 * The app config from index/config: the launch ad AD, the server time TS and the latest version.
 */
public class AppConfigInfo implements Serializable {
    /**
     * The launch screen ad; null when there is none.
     */
    private BannerInfo AD;
    /**
     * Server time in milliseconds, read by BaseApi.getServerTimeOffset.
     */
    private String TS;
    /**
     * The latest version name, such as 1.0.1.
     */
    private String version;
    private String versionDesc;
    private String downloadUrl;

    public BannerInfo getAD() {
        return AD;
    }

    public String getTS() {
        return TS;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
