/*
 * Prepares sensitive request data: encryptParams packs a whole parameter map into one
 * AES-encrypted JSON string, and encryptPassword digests a password and then encodes it.
 */
package app.net.api;

import android.text.TextUtils;

import app.net.base.core.util.AesUtil;
import app.net.base.core.util.Digester;
import app.net.base.core.util.Encoder;

import java.util.HashMap;
import java.util.Map;

public class ApiSecurity {
    /**
     * 加密参数
     */
    public static Map<String, String> encryptParams(Map<String, String> params) {
        Map<String, String> encryptParams = new HashMap<>();
        try {
            // The map becomes JSON through BaseApi.toJson, is encrypted with AesUtil, and has
            // every space removed, so the result holds the single key data.
            encryptParams.put("data", AesUtil.encrypt(BaseApi.toJson(params)).replace(" ", ""));
            return encryptParams;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure in serializing or encrypting ends here with a new empty map, not null.
        return new HashMap<>();
    }

    /**
     * Encrypts the password using the digest method
     */
    public static String encryptPassword(final String password) {
        // A null or empty password comes back unchanged; otherwise its bytes in the platform
        // default charset are digested, then encoded.
        if (!TextUtils.isEmpty(password)) {
            return Encoder.encode(new Digester().digest(password.getBytes()));
        }
        return password;
    }
}
