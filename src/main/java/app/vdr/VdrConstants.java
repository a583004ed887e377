/*
 * Holds string keys for GPS extras, remote config and experiments, endpoint URLs, time spans and
 * default thresholds, plus a few mutable process-wide switches. Keys that share one string value
 * read the same entry whichever name is used.
 */
package app.vdr;

/**
 * VDR 相关常量
 */
public class VdrConstants {

    /**
     * Holds -1, the same value as NEG_ONE_A and NEG_ONE_C.
     */
    public static final int INVALID_VALUE = -1;

    // vdr需要的gps source字段
    public static final String GPS_SOURCE_KEY = "didi_gps_source";
    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";

    /**
     * GPS_NONE is 0, and the three level values run consecutively from 13 to 15.
     */
    public static final int GPS_NONE = 0;
    public static final int GPS_LEVEL_HIGH = 13;
    public static final int GPS_LEVEL_MID = 14;
    public static final int GPS_LEVEL_LOW = 15;

    public static final int ZERO_A = 0;
    public static final int ONE_B = 1;
    public static final int ZERO_C = 0;
    public static final int ZERO_D = 0;
    public static final int ONE_E = 1;
    public static final int ZERO_F = 0;
    public static final int ZERO_G = 0;
    public static final int ONE_D = 1;
    public static final int ONE_F = 1;

    // config key
    public static final String CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";
    public static final String FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";
    public static final String NMEA_ENABLED_KEY = "nmea_enable";
    /**
     * ESKF_GROUP_KEY and ESKF_GROUP_NAME hold the same string, as do SAMPLE_TIME_KEY and
     * SAMPLE_TIME_KEY_B, so either name in a pair looks up the same config entry.
     */
    public static final String ESKF_GROUP_KEY = "loc_eskf_group";
    public static final String ESKF_GROUP_NAME = "loc_eskf_group";
    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final String SAMPLE_TIME_KEY_B = "sample_time";
    public static final String DELAY_TIME_KEY = "delay_time";
    public static final String SFC_MAP_DRIVE_KEY = "sfc_map_drive2";
    public static final String ESKF_EXPERIMENT_KEY = "map_loc_duid_locsdk_use_eskf_experiment";
    public static final String SFC_ESKF_EXPERIMENT_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";
    public static final String VDR_SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";
    public static final String SENSOR_DELAY_KEY = "sensor_delay";
    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";
    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";
    public static final String GNSS_STATUS_ENABLED_KEY = "gnss_status_enable";
    public static final String GNSS_ENABLE_KEY = "gnss_enable";

    //收集wifi和cell定位数据
    public static final String WIFI_CELL_COLLECTION_URL = "https://locstorage.maps-one.example/map/loc/wificell/collection";
    /**
     * A second collection endpoint with the same path as the first, on another host.
     */
    public static final String WIFI_CELL_COLLECTION_URL_ALT = "https://locstorage.maps-two.example/map/loc/wificell/collection";

    public static final String GNSS_DATA_BASE_URL = "https://cdn.static-assets.example/static/gnss_data/";

    /**
     * Same string as VDRSDK_ESKF_MINI_SYSTEM_EXPERIMENT_GROUP_KEY.
     */
    public static final String GROUP_KEY = "group";

    /**
     * These three flags, like featureEnabled below, are non-final statics that start false. Any
     * code in the process can change them, and all readers share the one value.
     */
    public static boolean experimentEnabled = false;
    public static boolean sdkEnabled = false;
    public static boolean sensorEnabled = false;

    /**
     * Durations in milliseconds: 5000 is 5 s, 600000 is 10 min (10 × 60 × 1000), 10000 is 10 s and
     * 20000 is 20 s.
     */
    public static final int FIVE_THOUSAND_MS = 5000;
    public static final int TEN_MINUTES_MS = 600000;
    public static final int TEN_SECONDS_MS = 10000;
    public static final int TWENTY_SECONDS_MS = 20000;

    public static final int ZERO_I = 0;
    public static final int ZERO_J = 0;

    public static final int ZERO_B = 0;
    public static final int ONE_C = 1;

    public static boolean featureEnabled = false;

    public static final int MODE_ALT = 1;

    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";
    public static final int STATE_IDLE = 0;

    public static final int TWO_A = 2;
    public static final int TWO_B = 2;

    /**
     * Spans in seconds: 2 × 60 × 60 = 7200 and 60 × 60 = 3600.
     */
    public static final int SECONDS_TWO_HOURS = 2 * 60 * 60;
    public static final int SECONDS_ONE_HOUR = 60 * 60;

    public static final int NEG_ONE_C = -1;
    public static final int NEG_ONE_A = -1;
    public static final int ZERO_E = 0;

    public static final java.lang.String SAMPLE_KEY = "sample";
    public static final java.lang.String ESKF_OMEGA_UPLOAD_CONTROL_KEY = "eskf_omega_upload_control";

    public static final java.lang.String ESKF_DEVICE_TYPE_VERSION_CONTROL_KEY = "eskf_device_type_version_control";
    public static final java.lang.String DEVICE_TYPE_KEY = "device_type";

    public static final String VDRSDK_ESKF_MINI_SYSTEM_EXPERIMENT_KEY = "locsdk_eskf_mini_system_experiment";
    public static final String VDRSDK_ESKF_MINI_SYSTEM_EXPERIMENT_GROUP_KEY = "group";
    /**
     * The group value 0 that pairs with the group key above.
     */
    public static final int VDRSDK_ESKF_MINI_SYSTEM_EXPERIMENT_GROUP_ZERO = 0;

    /**
     * These three threshold keys match, in order, the three integer defaults that follow them:
     * 3000, 5 and 10.
     */
    public static final String VDRSDK_ESKF_GNSS_MODULE_STATE_CHECK_EXPERIMENT_TIME_DIFF_THRESHOLD_KEY = "time_diff_threshold";
    public static final String VDRSDK_ESKF_GNSS_MODULE_STATE_CHECK_EXPERIMENT_CONTINUOUS_THRESHOLD_KEY = "continuous_frequency_threshold";
    public static final String VDRSDK_ESKF_GNSS_MODULE_STATE_CHECK_EXPERIMENT_CONTINUOUS_COUNT_THRESHOLD_KEY = "gnss_block_continuous_count_threshold";
    public static final int VDRSDK_ESKF_GNSS_MODULE_STATE_CHECK_EXPERIMENT_TIME_DIFF_THRESHOLD = 3000;
    public static final int VDRSDK_ESKF_GNSS_MODULE_STATE_CHECK_EXPERIMENT_CONTINUOUS_THRESHOLD = 5;
    public static final int VDRSDK_ESKF_GNSS_MODULE_STATE_CHECK_EXPERIMENT_CONTINUOUS_COUNT_THRESHOLD = 10;

}
