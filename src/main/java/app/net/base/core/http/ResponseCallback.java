package app.net.base.core.http;

/**
 * 接口回调，在主线程执行。data 按类型参数 T 解析（String 原样给出）。
 * onFailure: code 为服务端 code（网络错误为 -1，解析错误为 -2，HTTP 错误为其状态码），
 * what 为原始应答或错误说明，msg 为可展示的信息。
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T data, String msg, String code);

    public abstract void onFailure(int code, String what, String msg);
}
