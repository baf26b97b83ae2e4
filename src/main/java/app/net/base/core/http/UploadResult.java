package app.net.base.core.http;

import java.io.Serializable;

/**
 * 文件上传结果：url 为文件的访问地址，key 为上传时给出的对象名
 */
public class UploadResult implements Serializable {
    private String url;
    private String key;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
