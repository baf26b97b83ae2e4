package com.briletec.model;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * 分享内容：网页（标题、描述、链接）或图片（shareImage 为 true 时用 shareBitmap）
 */
public class ShareInfo implements Serializable {
    private String title;
    private String content;
    private String url;
    private boolean shareImage;
    /**
     * 不参与序列化
     */
    private transient Bitmap shareBitmap;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShareImage() {
        return shareImage;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }
}
