package app.net.base.core.http;

import java.io.File;
import java.util.Map;

/**
 * OSS upload: first fetch the upload parameters, then post the file as multipart to getHost().
 */
public interface OssUploader {
    void getUploadParams(String type, ResponseCallback<Map<String, String>> callback);

    void uploadFile(String path, Map<String, String> params, File file, UploadCallback<UploadResult> callback);

    void uploadDirect(Map<String, String> params, File file, UploadCallback<UploadResult> callback);

    String getHost();
}
