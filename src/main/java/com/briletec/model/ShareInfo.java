package com.briletec.model;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * What to share: a web page (title, description and link) or, when shareImage is true, the image
 * in shareBitmap.
 */
public class ShareInfo implements Serializable {
    private String title;
    private String content;
    private String url;
    private boolean shareImage;
    /**
     * Not serialized.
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
