/*
 * Passes debug messages straight to Android's Log.d with the given tag.
 */
package app.net.base.core.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
