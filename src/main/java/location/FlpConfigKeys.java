/*
 * Constants shared by location code: string keys for remote configuration and statistics fields,
 * plus int, long and byte values paired with many keys through a Default suffix. It also holds
 * model file names, punctuation strings and durations. Nothing here reads configuration, so
 * callers look values up by these names. Several keys share the same text, such as enable under
 * different configuration groups. Four timeout fields are mutable statics derived from the
 * duration constants when the class initialises.
 */
package location;

public class FlpConfigKeys {

    public static final String accLimit = "acc_limit";

    public static final String isNeedSensorTrace = "is_need_sensor_trace";

    public static final String sensorTraceForTest = "flpsdk_sensor_trace_for_test";

    public static final String timeMs = "time_ms";

    /**
     * Plain long values 20 and 10, used as given; nothing in this class converts them.
     */
    public static final long duration20Ms = 20L;

    public static final long duration10Ms = 10L;

    /**
     * The literal enable recurs in several fields (enableNetworkStatus, enableSatelliteFilter,
     * enableStrategyDriver and others), so these keys are told apart only by which configuration
     * group a caller reads them from.
     */
    public static final String enableVdrFilterBadGps = "enable";

    public static final String didiVdrFilterBadGps = "didi_vdr_filter_bad_gps";

    public static final String mmDistLimit = "mm_dist_limit";

    /**
     * Value paired with mmDistLimit through the Default suffix; this class does not apply it
     * anywhere.
     */
    public static final long mmDistLimitDefault = 10000;

    public static final String flpNetWorkStatusConfig = "flp_sdk_net_work_status_config";

    /**
     * The default 90000 pairs with the group key. enableNetworkStatus below is named enable, yet
     * it is paired with a long 10000 rather than a boolean.
     */
    public static final long flpNetWorkStatusConfigDefault = 90000;

    public static final String enableNetworkStatus = "enable";

    public static final long enableNetworkStatusDefault = 10000;

    public static final String minInterval = "min_interval";

    /**
     * The int defaults from here through vdrLocErrorDefault are all distinct, covering 0 to 16
     * except 9 and 10. A second run then restarts at 0 with vdrLocInvalidDefault and ends at 4.
     * Values repeat across the two runs, so a number alone does not identify its key.
     */
    public static final int minIntervalDefault = 0;

    public static final String applyVdr = "apply_vdr";

    public static final int applyVdrDefault = 1;

    public static final String phoneType = "phone_type";

    public static final int phoneTypeDefault = 2;

    public static final String sampleTime = "sample_time";

    public static final int sampleTimeDefault = 3;

    public static final String requestApolloAb = "flpsdk_request_apollo_ab";

    public static final int requestApolloAbDefault = 15;

    public static final String elevatedRoadDetection = "vdrsdk_elevated_road_detaction";

    public static final int elevatedRoadDetectionDefault = 4;

    public static final String readFishbone = "flpsdk_read_fishbone";

    public static final int readFishboneDefault = 5;

    public static final String filterTunnelGpsWithoutSatellites = "flpsdk_filter_tunnel_gps_without_satellites";

    public static final int filterTunnelGpsWithoutSatellitesDefault = 6;

    public static final String enableSatelliteFilter = "enable";

    public static final int enableSatelliteFilterDefault = 7;

    public static final String satelliteNum = "nSatNum";

    public static final int satelliteNumDefault = 8;

    public static final String continuousTunnelSatelliteNum = "continuous_tunnel_nSatNum";

    public static final int continuousTunnelSatelliteNumDefault = 12;

    public static final String snr = "Snr";

    public static final int snrDefault = 11;

    public static final String locLostEskfOutputControl = "loc_lost_eskf_output_control";

    public static final int locLostEskfOutputControlDefault = 13;

    public static final String useFusionLoc = "flpsdk_use_fusion_loc";

    public static final int useFusionLocDefault = 14;

    public static final String vdrLocError = "vdr_loc_error";

    public static final int vdrLocErrorDefault = 16;

    public static final String vdrLocInvalid = "vdr_loc_invalid";

    public static final int vdrLocInvalidDefault = 0;

    public static final String updateGpsError = "flp_update_gps_error";

    public static final int updateGpsErrorDefault = 1;

    public static final String noFusionByLinkDirection = "no_fusion_by_link_direction";

    public static final int noFusionByLinkDirectionDefault = 2;

    public static final String noFusionByVdrAngle = "no_fusion_by_vdr_angle";

    public static final int noFusionByVdrAngleDefault = 3;

    public static final String noFusionByGpsBearing = "no_fusion_by_gps_bearing";

    public static final int noFusionByGpsBearingDefault = 4;

    public static final String didiBtLocSource = "didi_bt_loc_source";

    public static final String fusionStrategy = "flpsdk_fusion_strategy";

    public static final String pubEskfErrorCodeBt = "pub_eskf_error_code_bt";

    /**
     * Byte defaults: -1 and 0 fit the byte range, and widening to int keeps the sign, so -1 stays
     * -1.
     */
    public static final byte pubEskfErrorCodeBtDefault = -1;

    public static final String pubLocGnssImuNotAligned = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";

    public static final byte pubLocGnssImuNotAlignedDefault = 0;

    /**
     * Short field names such as lon, lat, acy, spd, dir and ts are separate from the group keys;
     * this class does not assemble them into any format.
     */
    public static final String longitude = "lon";

    public static final String gnssRelativeLineAngle = "gnss_relative_line_angle";

    public static final String accuracy = "acy";

    public static final String locLineAngleChangedMax = "LOC_LINE_ANGLE_CHANGED_MAX";

    /**
     * Single-character strings for braces, brackets, colon and comma. Because they are kept as
     * String, adding two of them concatenates text rather than summing char codes as char operands
     * would.
     */
    public static final String closeBrace = "}";

    public static final String gnssAbsoluteThresholdValue = "gnss_absolute_threshold_value";

    public static final String group = "group";

    public static final String v3StrategyDriver = "flp_sdk_v3_strategy_driver";

    public static final String enableStrategyDriver = "enable";

    public static final String vdrB = "vdr_b";

    public static final String enableVdrB = "enable";

    public static final String findJammerLocationV2 = "locsdk_find_jammer_location_v2";

    public static final String isIntercept = "is_intercept";

    public static final String gpsOutTunnel = "flp_sdk_gps_out_tunnel";

    public static final String enableGpsOutTunnel = "enable";

    public static final String stg = "stg";

    public static final String updateTunnel = "flpsdk_update_tunnel";

    public static final String enableUpdateTunnel = "enable";

    public static final String useLocExitingTunnel = "flp_use_loc_exiting_tunnel";

    public static final String locsdkStartBluetoothTransfer = "locsdk_start_bluetooth_transfer";

    public static final String normalMinInterval = "normal_min_interval";

    public static final String normalMaxInterval = "normal_max_interval";

    public static final String fusionMinInterval = "fusion_min_interval";

    public static final String fusionMaxInterval = "fusion_max_interval";

    public static final String successTimeInterval = "success_time_interval";

    public static final String failTimeInterval = "fail_time_interval";

    public static final String quality = "quality";

    public static final String colon = ":";

    public static final String comma = ",";

    public static final String useBluetoothAbsoluteLoc = "flpsdk_use_bluetooth_absolute_loc";

    public static final String lat = "lat";

    public static final String spd = "spd";

    public static final String dir = "dir";

    public static final String ts = "ts";

    public static final String gps = "gps";

    public static final String openBracket = "[";

    public static final String closeBracket = "]";

    public static final String didiFixSatelliteNum = "didi_fix_satellite_num";

    public static final String didiNmeaGgaHdop = "didi_nmea_gga_hdop";

    public static final String useBtLocRelativeTime = "flpsdk_use_bt_loc_relative_time";

    public static final String didiBtLocElapsedRealtime = "didi_bt_loc_elapsed_realtime";

    public static final String gnssRelativeThresholdValue = "gnss_relative_threshold_value";

    /**
     * Holds the same text as group, so either name reads the same key.
     */
    public static final String group_label = "group";

    public static final String vdrBConf = "vdr_b_conf";
    public static final String filterGpsUsingBtLoc = "flpsdk_filter_gps_using_bt_loc";
    public static final String identifyTime = "identify_time";
    public static final String filterCountMax = "FILTER_COUNT_MAX";
    public static final String filterSpeedMax = "FILTER_SPEED_MAX";
    public static final String filterAngleMax = "FILTER_ANGLE_MAX";
    public static final String filterHdopMax = "FILTER_HDOP_MAX";
    public static final String newBadGps = "flp_sdk_new_bad_gps";

    public static final String enableNewBadGps = "enable";

    public static final String didiSignalLevel = "didi_signal_level";
    public static final String useLocInTunnel = "flp_use_loc_in_tunnel";
    public static final String vdrStatic = "vdr_static";
    public static final String locEnhanceExperiment = "map_loc_duid_locsdk_loc_enhance_experiment";
    public static final String gnssExperiment2 = "map_loc_duid_locsdk_gnss_experiment2";

    public static final String gnssInfoValidTime = "gnss_info_valid_time";

    public static final String uploadBluetoothLocationStats = "flpsdk_upload_bluetooth_location_4_statistics";

    public static final String gnssRelativeChangeInterval = "gnss_relative_change_interval";

    public static final String gnssShadeIdentify = "flpsdk_gnss_shade_identify";

    public static final String openBrace = "{";

    public static final String locLineCount = "LOC_LINE_COUNT";

    public static final String fused = "fused";

    public static final String maxTraceTime = "max_trace_time";

    public static final String pushOmegaTimeBuffer = "push_omega_time_buffer";

    public static final String applyFusion = "apply_fusion";

    public static final String nlpRequestConfigure = "flpsdk_nlp_request_configure";

    public static final String applyLoc = "apply_loc";

    /**
     * Model file names, each paired with a distinct byte from 1 to 4.
     */
    public static final String gpsQualityModel = "gps_quality_flp4.model";

    public static final byte gpsQualityModelDefault = 1;

    public static final String obsModel = "obs_flp4.model";

    public static final byte obsModelDefault = 2;

    public static final String rankLinkModel = "rank_link_v5.model";

    public static final byte rankLinkModelDefault = 3;

    public static final String recallLinkModel = "recall_link_v4.model";

    public static final byte recallLinkModelDefault = 4;

    /**
     * Seconds, not milliseconds: 2 * 60 * 60 = 7200 and 14 * 60 * 60 = 50400, each computed as an
     * int product and widened to long.
     */
    public static final long twoHoursSeconds = 2 * 60 * 60;

    public static final long fourteenHoursSeconds = 14 * 60 * 60;

    /**
     * codeA to codeD are 0 to 3, and the later code fields reuse those values: codeD1, codeF1 and
     * codeH1 are 0, and codeL0 is 2. A value alone therefore does not tell which group it came
     * from.
     */
    public static final int codeA = 0;

    public static final int codeB = 1;

    public static final int codeC = 2;

    public static final int codeD = 3;

    public static final int codeD1 = 0;

    public static final int codeE1 = 1;

    public static final int codeF1 = 0;

    public static final int codeG1 = 1;

    public static final int codeH1 = 0;

    public static final int codeI1 = 1;

    public static final int codeJ1 = 2;

    public static final int codeK1 = 3;

    public static final int codeL1 = 4;

    public static final int codeK0 = 5;

    public static final int codeL0 = 2;

    /**
     * Durations with no unit in the name; the timeouts below multiply them by 1000, so there they
     * are read as seconds.
     */
    public static final long duration15 = 15;

    public static final long duration20 = 20;

    public static final long duration30 = 30;

    public static final long duration60 = 60;

    public static final long duration10 = 10;

    /**
     * Not final, so 20 * 1000 = 20000 is only the initial value and any code may overwrite it at
     * runtime. The final constants above are compile-time constants copied into callers, while
     * these are read from the field at each use.
     */
    public static long traceTimeoutA = duration20 * 1000;

    /**
     * 60 * 1000 = 60000.
     */
    public static long traceTimeoutB = duration60 * 1000;

    /**
     * 10 * 1000 = 10000.
     */
    public static long pushOmegaTimeoutA = duration10 * 1000;

    /**
     * 30 * 1000 = 30000.
     */
    public static long updateTunnelTimeout = duration30 * 1000;

    /**
     * Holds 60, like duration60, and nothing here scales it by 1000.
     */
    public static final long duration60Ms = 60;

    public static final long duration120 = 120;

    public static final long duration150 = 150;
}
