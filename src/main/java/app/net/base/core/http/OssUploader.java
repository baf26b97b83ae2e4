package app.net.base.core.http;

import java.io.File;
import java.util.Map;

/**
 * OSS上传：先取上传参数，再把文件以 multipart 提交到 getHost()
 */
public interface OssUploader {
    void getUploadParams(String type, ResponseCallback<Map<String, String>> callback);

    void uploadFile(String path, Map<String, String> params, File file, UploadCallback<UploadResult> callback);

    void uploadDirect(Map<String, String> params, File file, UploadCallback<UploadResult> callback);

    String getHost();
}
