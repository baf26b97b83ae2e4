package shared.common.base.core.media.picker.upload;

/**
 * Base class for uploaders; it holds the listener for upload state.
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
