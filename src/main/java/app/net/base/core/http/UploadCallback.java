package app.net.base.core.http;

/**
 * An upload callback, run on the main thread. The answer's data is parsed as the type argument T.
 */
public abstract class UploadCallback<T> {
    public void onProgress(long current, long total) {
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String msg);
}
