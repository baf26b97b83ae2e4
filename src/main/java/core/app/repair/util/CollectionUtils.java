/*
 * A null collection counts as empty, the same as one with no elements.
 */
package core.app.repair.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
