package app.net.base.core.http;

/**
 * 上传回调，在主线程执行；应答的 data 按类型参数 T 解析。
 */
public abstract class UploadCallback<T> {
    public void onProgress(long current, long total) {
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String msg);
}
