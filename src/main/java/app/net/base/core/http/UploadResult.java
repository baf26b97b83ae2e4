package app.net.base.core.http;

import java.io.Serializable;

/**
 * The result of a file upload; url is the address the uploaded file can be reached at.
 */
public class UploadResult implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
