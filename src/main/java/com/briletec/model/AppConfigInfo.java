package com.briletec.model;

import java.io.Serializable;

/**
 * 应用配置（index/config）：启动广告 AD、服务器时间 TS、最新版本
 */
public class AppConfigInfo implements Serializable {
    /**
     * 启动页广告，无广告时为 null
     */
    private BannerInfo AD;
    /**
     * 服务器时间（毫秒），BaseApi.getServerTimeOffset 读取
     */
    private String TS;
    /**
     * 最新版本名，如 1.0.1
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

    public void setTS(String TS) {
        this.TS = TS;
    }
}
