package shared.photo.app.util;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Files in the app's cache directory (crop output, cached splash cover).
 */
public class PhotoFileUtils {
    public static String getCachePath(String fileName) {
        return new File(Utils.getApp().getCacheDir(), fileName).getPath();
    }
}
