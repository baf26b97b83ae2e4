package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend API server (the real one can't be had here): a small JDK-only
 * HTTP server on 127.0.0.1 keeping its state in memory. SKELETON: helper B fills it in.
 */
public class StubServer {
    public final Map<String, Account> accountsByPhone = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();

    /** Starts on 127.0.0.1 at the port (0 = any free port) with every route registered. */
    public static StubServer start(int port) throws java.io.IOException {
        throw new UnsupportedOperationException("TODO");
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        throw new UnsupportedOperationException("TODO");
    }

    public void stop() {
    }

    /** Registers a path, given without its leading slash, e.g. "user/auth". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Account accountByToken(String token) {
        return null;
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    public String store(byte[] bytes, String fileName) {
        throw new UnsupportedOperationException("TODO");
    }

    /** The bytes behind a URL that store() gave, or null. */
    public byte[] file(String url) {
        return null;
    }
}
