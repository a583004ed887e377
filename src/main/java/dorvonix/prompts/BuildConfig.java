package dorvonix.prompts;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didichuxing.security.dorvonix";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "kestrel";
    public static final String VERSION_NAME = "1.6.2";
}
