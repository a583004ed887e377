/*
 * Gathers fixed values for the tracker: charset and SDK tag, device-ID storage names, preference
 * keys, database and MMKV names, and numeric codes grouped into nested interfaces. Callers compare
 * stored or received numbers against these groups, so changing a value changes meaning wherever it
 * is matched.
 */
package app.track.store;

/**
 * 常量类
 * 
 *
 */
public class AppConstants {

    /**
     * A charset name usable with String.getBytes(String) or Charset.forName.
     */
    public static final String CHARSET_NAME = "UTF-8";
    public static final String SDK_VERSION = "CJ-1.0.0";

    /**
     * 唯一ID.
     */
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";
    public static final String DEVICE_ID_FILE = "device_id.txt";
    /**
     * Starts with a dot, so it reads as a continuation of another dotted name.
     */
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";
    /**
     * The slashes at both ends let it sit between a base path and a file name, e.g. base +
     * STORAGE_DIR + DEVICE_ID_FILE gives base/security_tracker/device_id.txt.
     */
    public static final String STORAGE_DIR = "/security_tracker/";
    /**
     * Kept as a string "-1" rather than a number so it can stand in for a textual ID.
     */
    public static final String UNKNOWN_ID = "-1";
    public static final String PREF_EVENT_PHONE = "SP_EVENT_PHONE";
    public static final String PREF_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    public static final String PREF_CALL_RECORD = "SP_CALL_RECORD";
    public static final String PREF_DRIVER_INFO = "SP_DRIVER_INFO";
    public static final String PREF_DRIVER_NAME = "SP_DRIVER_NAME";
    /**
     * TrackerSession prefixes the driver ID to this key and the coordinate key, so each driver
     * gets separate entries.
     */
    public static final String PREF_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    public static final String PREF_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
    public static final String PREF_WARN_DATA = "SP_KEY_WARN_DATA";
    public static final String PREF_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    public static final String PREF_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";

    /**
     * 数据库名
     */
    public interface DbNames {
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_DB_NAME = "security_tracker_requests";
    }

    public interface MmkvNames {
        String MMKV_NAME = "security_tracker_mmkv";
    }

    public interface Limits {
        /**
         * The names carry the numbers, so a changed value also needs a renamed constant to stay
         * truthful.
         */
        int LIMIT_5000 = 5000;
        int LIMIT_3 = 3;
        int LIMIT_10 = 10;
    }

    /**
     * 通用flag
     */
    public interface Flags {
        //hitchhiking 业务 type
        int BIZ_TYPE_HITCHHIKING = 259;

    }

    /**
     * Mode flag
     */
    public interface Modes {
        /**
         * The numeric order does not follow the letters: MODE_B is 1, MODE_A is 2 and MODE_C is 3.
         */
        int MODE_A = 2;
        int MODE_B = 1;
        int MODE_C = 3;

    }

    /**
     * Six distinct codes from 0 to 5, so each status can be told apart by value alone.
     */
    public interface ReportStatus{
        int STATUS_PENDING = 0;
        int STATUS_OK = 1;
        int STATUS_PARTIAL = 2;
        int STATUS_FAILED = 3;
        int STATUS_CANCELLED = 4;
        int STATUS_EXPIRED = 5;
    }

    /**
     * LevelCodes below holds the same two values; editing one group does not change the other.
     */
    public interface CodeLevels {
        int CODE_HIGH = 2;
        int CODE_LOW = 1;

    } 
    public interface WarnLevels{
        /**
         * Positive and negative levels mirror each other around LEVEL_ZERO, e.g. 200 and -200.
         */
        int LEVEL_ONE = 100;
        int LEVEL_TWO = 200;
        int LEVEL_NEG_ONE = -100;
        int LEVEL_NEG_TWO = -200;
        int LEVEL_ZERO = 0;
    }

    public interface EventTypes{
        /**
         * TYPE_END is 0 and TYPE_START is 1, and the codes jump from 4 to 9 for TYPE_ERROR.
         */
        int TYPE_START = 1;
        int TYPE_END = 0;
        int TYPE_STOP = 2;

        int TYPE_PAUSE = 3;
        int TYPE_RESUME = 4;
        int TYPE_ERROR = 9;
    }

    /**
     * Flag values
     */
    public interface LevelCodes {
        int CODE_HIGH = 2;
        int CODE_LOW = 1;

    }

    /**
     * 开关等状态标志位常量.
     */
    public interface FlagStates {
        /**
         * Off is -1, not 0, so a zero value matches neither FLAG_OFF nor FLAG_ON.
         */
        int FLAG_OFF = -1;
        int FLAG_ON = 1;
        int FLAG_TWO = 2;
        int FLAG_THREE = 3;
        int FLAG_FOUR = 4;
    }

    /**
     * 配置key及标志位常量.
     */
    public interface ConfigKeys {
        // 配置文件key
        String KEY_BIZ_CONFIG = "tracks_biz_config_android";
        String KEY_HEART_BEAT_LIMIT = "omega_limit_heart_beat";
        String KEY_COMMON_LIMIT = "omega_limit_common";
        String KEY_CONFIG_LIMIT_MAP = "tracks_config_limit_map";
        String KEY_OPEN_CONFIG_GULF = "tracks_open_config_gulf_android";
        String KEY_OPEN_CONFIG_MAP = "tracks_open_config_map_android";
        // 开启日志打印
        String KEY_ENABLE_LOG = "enable_log";
        // 开启网络缓存
        String KEY_ENABLE_NETWORK_CACHE = "enable_network_cache";
        String KEY_OPEN_EXEMPT_DISTRACTION = "tracks_open_exempt_distraction";
        //sensor 模型配置
        String KEY_SENSOR_MODEL_CONFIG = "tracks_sensor_model_config";

        /**
         * Several of these are equal (FLAG_ONE, FLAG_COMMON_ENABLED, FLAG_DEFAULT_ONE and
         * FLAG_BASE_ONE are all 1), so a value alone cannot say which was meant; 0x1, 0x2, 0x4,
         * 0x10 and 0x20 are single bits that can be OR-ed together.
         */
        int FLAG_ONE = 1;
        int FLAG_HEARTBEAT_LIMIT = 0x2;
        int FLAG_HEART_BEAT_SIZE = 0x20;
        int FLAG_COMMON_ENABLED = 0x1;
        int FLAG_SIZE_512 = 512;
        int FLAG_DEFAULT_ONE = 0x1;
        int FLAG_SIZE_64 = 64;
        int FLAG_BASE_ONE = 1;
        int FLAG_8 = 8;
        int FLAG_SIZE_256 = 256;
        int FLAG_SIZE_1024 = 1024;
        int FLAG_4 = 0x4;
        int FLAG_32 = 32;
        int FLAG_SIZE_128 = 128;
        int FLAG_16 = 0x10;
    }

    /**
     * code常量.
     */
    public interface Codes {
       int CODE_NEG_1 = -1;
       int CODE_NEG_2 = -2;
       int CODE_0 = 0;
       int CODE_1 = 1;
       int CODE_2 = 2;
       int CODE_3 = 3;
       int CODE_4 = 4;

    }
}
