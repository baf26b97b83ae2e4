/*
 * Gives BaseApi-backed versions of the OssUploader calls: getUploadParams fetches upload
 * parameters for a type with a signed GET, uploadFile forwards to BaseApi.upload, and getHost
 * returns the configured OSS host.
 */
package app.net.api;

import app.net.base.core.http.OssUploader;
import app.net.base.core.http.ResponseCallback;
import app.net.base.core.http.UploadCallback;
import app.net.base.core.http.UploadResult;
import app.net.client.remote.data.ApiEndpoints;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * OSS服务接口实现
 */
public class OssApi extends BaseApi implements OssUploader {
    @Override
    public void getUploadParams(String type, ResponseCallback<Map<String, String>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        get("aliyun/oss/getOSSUploadParams", params, callback);
    }

    @Override
    public void uploadFile(String path, Map<String, String> params, File file, UploadCallback<UploadResult> callback) {
        // Reorders the arguments into upload's (uri, file, params) order; the path is used without
        // the base URL.
        upload(path, file, params, callback);
    }

    @Override
    public void uploadDirect(Map<String, String> params, File file, UploadCallback<UploadResult> callback) {
    }

    @Override
    public String getHost() {
        // The endpoint field, which BdApplication points at a custom base URL's server.
        return ApiEndpoints.OSS_HOST;
    }
}
