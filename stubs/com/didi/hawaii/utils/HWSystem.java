// Stand-in for the navigation SDK's clock.
package com.didi.hawaii.utils;

public final class HWSystem {
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
