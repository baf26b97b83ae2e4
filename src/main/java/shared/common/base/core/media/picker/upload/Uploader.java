/*
 * Uploads one file in two steps through the given OssUploader. It first fetches upload parameters
 * for the kind "image", then sends the file at the task's path to getHost() with those parameters.
 * Progress, success and failure are written into the same UploadTask and reported to the listener.
 * The listener is checked for null at each callback, so it can be set or cleared while an upload
 * is in flight. A failure in either step reports onUploadFailed.
 */
package shared.common.base.core.media.picker.upload;

import app.net.base.core.http.OssUploader;
import app.net.base.core.http.ResponseCallback;
import app.net.base.core.http.UploadCallback;
import app.net.base.core.http.UploadResult;

import java.io.File;
import java.util.Map;

/**
 * Uploads one file through OssUploader: fetches the upload parameters, sends the file to
 * getHost(), and reports back the file's address.
 */
public class Uploader extends BaseUploader {
    private final OssUploader ossUploader;

    public Uploader(OssUploader ossUploader) {
        this.ossUploader = ossUploader;
    }

    @Override
    public void upload(final UploadTask task) {
        // Started is reported before the parameter request, so a listener sees a start even when
        // the parameter fetch fails right after.
        if (listener != null) listener.onUploadStarted(task);
        ossUploader.getUploadParams("image", new ResponseCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> params, String msg, String code) {
                // The File is built from the task's path only once parameters arrive, so the path
                // must be set before upload is called.
                ossUploader.uploadFile(ossUploader.getHost(), params, new File(task.getUploadPath()), new UploadCallback<UploadResult>() {
                    @Override
                    public void onProgress(long current, long total) {
                        // Whole percent, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25; an
                        // unknown total of 0 gives 0 instead of a division by zero.
                        task.setProgress(total > 0 ? (int) (current * 100 / total) : 0);
                        if (listener != null) listener.onUploadUpdated(task);
                    }

                    @Override
                    public void onSuccess(UploadResult result) {
                        // The url is stored before onUploadSuccess, so the listener can read it
                        // from the task.
                        task.setUrl(result.getUrl());
                        if (listener != null) listener.onUploadSuccess(task);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Code and message are dropped: the listener only learns that this task
                        // failed.
                        if (listener != null) listener.onUploadFailed(task);
                    }
                });
            }

            @Override
            public void onFailure(int code, String what, String msg) {
                if (listener != null) listener.onUploadFailed(task);
            }
        });
    }
}
