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
     * 跳转类型，EnumMessageType 的名字，NOT 为不跳转
     */
    private String gotoType;
    /**
     * 1 为需要登录
     */
    private int isLogin;
    /**
     * 跳转参数，如 url、bizId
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
