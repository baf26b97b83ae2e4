package app.net.base.core.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 encoding with the standard alphabet, padding and no line breaks.
 */
public class Encoder {
    public static String encode(String text) {
        return encode(text.getBytes(Charset.forName("UTF-8")));
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
