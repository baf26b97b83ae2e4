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
        void onUploadUpdated(UploadTask task);

        void onUploadStarted(UploadTask task);

        void onUploadSuccess(UploadTask task);

        void onUploadFailed(UploadTask task);
    }
}
