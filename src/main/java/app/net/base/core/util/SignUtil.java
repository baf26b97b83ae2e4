package app.net.base.core.util;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing. The parameters other than sign are sorted by name and joined as
 * "k1=v1&k2=v2&...&key=secret"; the SHA-256 digest of that, in Base64, is the sign parameter. The
 * server checks it by the same rule.
 */
public class SignUtil {
    private static final String SIGN_KEY = "photorepair-sign-2021";

    public static Map<String, String> sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        sb.append("key=").append(SIGN_KEY);
        Map<String, String> result = new HashMap<>();
        result.put("sign", Encoder.encode(new Digester().digest(sb.toString().getBytes(Charset.forName("UTF-8")))));
        return result;
    }
}
