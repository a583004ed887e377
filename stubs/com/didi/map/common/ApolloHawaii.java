// Stand-in for the map SDK's remote switches: local settings, off by default. The test URL is the
// setting that points the navigation services at another host (e.g. this machine in tests).
package com.didi.map.common;

public final class ApolloHawaii {
    public static volatile boolean useTestUrl = false;
    public static volatile String testUrlIP = "";
    public static volatile boolean useTestUrlEnlargeV4 = false;

    private ApolloHawaii() {
    }

    public static boolean isUseTestUrl() {
        return useTestUrl;
    }

    public static String getTestUrlIP() {
        return testUrlIP == null ? "" : testUrlIP;
    }

    public static boolean isUseTestUrlEnlargeV4() {
        return useTestUrlEnlargeV4;
    }
}
