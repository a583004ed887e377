// Stand-in for the navigation SDK's remote config: local settings, off by default; a value left
// null gives the caller's default.
package com.didi.hawiinav.common.utils;

public final class NaviConfigUtils {
    public static volatile boolean flpEnabled = false;
    public static volatile boolean repairRouteEnabled = false;
    public static volatile String briefVoiceUrl;
    public static volatile String briefVoiceFileName;
    public static volatile String briefVoiceMd5;

    private NaviConfigUtils() {
    }

    public static boolean isFlpEnabled() {
        return flpEnabled;
    }

    public static boolean isRepairRouteEnabled() {
        return repairRouteEnabled;
    }

    public static String getBriefVoiceUrl(String defaultValue) {
        return briefVoiceUrl != null ? briefVoiceUrl : defaultValue;
    }

    public static String getBriefVoiceFileName(String defaultValue) {
        return briefVoiceFileName != null ? briefVoiceFileName : defaultValue;
    }

    public static String getBriefVoiceMd5(String defaultValue) {
        return briefVoiceMd5 != null ? briefVoiceMd5 : defaultValue;
    }
}
