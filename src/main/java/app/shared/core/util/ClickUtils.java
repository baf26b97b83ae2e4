package app.shared.core.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards against repeated taps: a second tap under the same key within MIN_INTERVAL ms is refused.
 */
public class ClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static final Map<String, Long> lastClicks = new HashMap<>();

    public static boolean canClick(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(key);
        if (last != null && now - last < MIN_INTERVAL) {
            return false;
        }
        lastClicks.put(key, now);
        return true;
    }
}
