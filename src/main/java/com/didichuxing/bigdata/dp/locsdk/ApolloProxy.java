/*
 * Holds one shared set of system-location cache settings as plain public fields with fixed
 * starting values; every call to getSysLocCacheParams returns the same object, so a field written
 * through it is seen by every later reader.
 */
package com.didichuxing.bigdata.dp.locsdk;

/** Remote-config values of the location SDK, with their defaults; the cache is off by default. */
public class ApolloProxy {
    private static final SysLocCacheParams sysLocCacheParams = new SysLocCacheParams();

    public static SysLocCacheParams getSysLocCacheParams() {
        return sysLocCacheParams;
    }

    public static class SysLocCacheParams {
        public boolean enabled = false;
        public float minAccuracy = 0f;
        public double minDistance = 5;
        public double maxSpeed = 50;
        public int maxDistCount = 3;
        public int maxSysLocations = 10;
        public int maxLocations = 10;
        public int locationMaxAge = 60_000;
        public int distMaxAge = 30_000;
        public int minSize = 1;
    }
}
