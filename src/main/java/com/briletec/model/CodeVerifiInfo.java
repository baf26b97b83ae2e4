package com.briletec.model;

import java.io.Serializable;

/**
 * An image captcha: its uuid and image (a PNG in Base64), and value, the text the user typed.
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
