package backend;

import java.util.Map;

/** One request to the backend stand-in: its query/form parameters and the account of its token. */
public class Call {
    public final StubServer server;
    public final Map<String, String> params;
    /** The file part of a multipart upload, else null. */
    public byte[] fileBytes;
    public String fileName;

    public Call(StubServer server, Map<String, String> params) {
        this.server = server;
        this.params = params;
    }

    public String param(String name) {
        return params.get(name);
    }

    /** The account of access_token, or null when the token is missing or unknown. */
    public Account user() {
        return server.accountByToken(params.get("access_token"));
    }

    /** The account of access_token; code 500218 ("not logged in") without one. */
    public Account requireUser() throws ApiException {
        Account a = user();
        if (a == null) {
            throw new ApiException(500218, "请先登录");
        }
        return a;
    }

    public String require(String name) throws ApiException {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            throw new ApiException(400, "缺少参数" + name);
        }
        return v;
    }
}
