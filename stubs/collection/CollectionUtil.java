// Stand-in for the SDK's collection helper.
package collection;

import java.util.Map;

public final class CollectionUtil {
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
