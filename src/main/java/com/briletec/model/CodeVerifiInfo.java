package com.briletec.model;

import java.io.Serializable;

/**
 * 图形验证码：uuid、图片（PNG 的 Base64），value 为用户输入的内容
 */
public class CodeVerifiInfo implements Serializable {
    private String uuid;
    private String img;
    private String value;

    public String getUuid() {
        return uuid;
    }

    public String getImg() {
        return img;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
