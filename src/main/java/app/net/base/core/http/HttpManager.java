/*
 * Holds one process-wide HttpManager, created eagerly, whose single HttpClient is what client()
 * returns to every caller.
 */
package app.net.base.core.http;

/**
 * 网络请求入口
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private final HttpClient client = new HttpClient();

    public static HttpManager instance() {
        return INSTANCE;
    }

    public HttpClient client() {
        return client;
    }
}
