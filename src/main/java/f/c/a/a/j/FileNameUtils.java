package f.c.a.a.j;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * A file name for a URL: the MD5 of the URL in hex.
 */
public class FileNameUtils {
    public static String fromUrl(String url) {
        return EncryptUtils.encryptMD5ToString(url);
    }
}
