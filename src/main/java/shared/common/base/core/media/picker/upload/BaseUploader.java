package shared.common.base.core.media.picker.upload;

/**
 * 上传器基类：持有上传状态监听
 */
public abstract class BaseUploader {

    protected Listener listener;

    public void setUploadListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void upload(UploadTask task);

    public interface Listener {
        void onUploadUpdated(UploadTask info);

        void onUploadStarted(UploadTask info);

        void onUploadSuccess(UploadTask info);

        void onUploadFailed(UploadTask info);
    }
}
