package app.net.base.core.http;

/**
 * An API callback, run on the main thread. data is parsed as the type argument T (a String gets
 * the data as text). In onFailure, code is the server's code (-1 for a network error, -2 for a
 * parse error, the status code for an HTTP error), what is the raw answer or an error description,
 * and msg is a message fit to show.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T data, String msg, String code);

    public abstract void onFailure(int code, String what, String msg);
}
