// Stand-in for the map SDK's device fingerprint (DDFP): one random id per process.
package com.didi.map.alpha.adapt;

import java.util.UUID;

public final class MapUtil {
    private static final String DDFP = UUID.randomUUID().toString().replace("-", "");

    public static String getDDFP() {
        return DDFP;
    }
}
