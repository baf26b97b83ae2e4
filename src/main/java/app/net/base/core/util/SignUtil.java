package app.net.base.core.util;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按名排序拼成 "k1=v1&k2=v2&...&key=密钥"（不含 sign），
 * 取 SHA-256 摘要后 Base64，作为 sign 参数。服务端按同一规则校验。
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
