package collect;

public final class BuildConfig {
    public static final String applicationId = "com.didichuxing.mas.sdk.quality.collect";
    public static final String buildType = "release";
    public static final boolean isDebug = false;
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}
