package com.briletec.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 轮播图 / 启动广告
 */
public class BannerInfo implements Serializable {
    private String title;
    private String icon;
    /**
     * Where a tap leads: the name of an EnumMessageType constant, or "NOT" for nowhere.
     */
    private String gotoType;
    /**
     * 1 means the user must be signed in.
     */
    private int isLogin;
    /**
     * Parameters for where a tap leads, such as url and bizId.
     */
    private Map<String, String> kv;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getGotoType() {
        return gotoType;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public Map<String, String> getKv() {
        return kv;
    }
}
