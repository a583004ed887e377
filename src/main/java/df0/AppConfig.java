/*
 * Build constants for the app: identity, version, logging switches, channel, assistant type and
 * language region. These are compile-time constants, so Java inlines them into the classes that
 * use them.
 */
package df0;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.voiceassist";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.1.24.20";
    public static final boolean ENABLE_LOG = false;
    public static final int LOG_LEVEL = 3;
    public static final int CHANNEL_ID = 1;
    public static final String ASSISTANT_TYPE = "assistantDriver";
    public static final String LANGUAGE_REGION = "cn_s_01";
    /**
     * Holds the same value as APPLICATION_ID.
     */
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.example.voiceassist";
}
