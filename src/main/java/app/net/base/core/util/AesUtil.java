/*
 * Encrypts text with AES in CBC mode with PKCS5 padding under a fixed key and IV, and returns the
 * ciphertext as Base64 through Encoder; the key, the IV and the input are all turned into bytes as
 * UTF-8.
 */
package app.net.base.core.util;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding encryption, with the result in Base64.
 */
public class AesUtil {
    private static final String KEY = "Ph0t0Rep@irAesK1";
    private static final String IV = "Ph0t0Rep@irAesIv";

    public static String encrypt(String text) throws Exception {
        Charset utf8 = Charset.forName("UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(utf8), "AES"), new IvParameterSpec(IV.getBytes(utf8)));
        return Encoder.encode(cipher.doFinal(text.getBytes(utf8)));
    }
}
