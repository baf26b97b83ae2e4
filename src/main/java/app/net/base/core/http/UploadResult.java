package app.net.base.core.http;

import java.io.Serializable;

/**
 * 文件上传结果：url 为文件的访问地址
 */
public class UploadResult implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
