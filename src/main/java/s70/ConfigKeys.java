/*
 * String keys used to look up remote configuration parameters such as toggles, intervals, timeouts
 * and limits; each constant's value is the lookup key, and that value can differ from the
 * constant's name.
 */
package s70;

/**
 * 配置que 部分 key，用于参数获取
 */
public interface ConfigKeys {

    String timeSpeedParam = "timeSpeedParam";

    String idcDegradeToggle = "driver_idcDegrade_toggle";

    String apiLogKey = "api_log";

    /**
     * 司机端进程保活开关
     */
    String daemonToggle = "driver_daemon_toggle";

    /**
     * db开启wal模式开关
     */
    String dbWalModeToggle = "driver_db_wal_mode_toggle";

    String updateCityIdConfig = "driver_update_city_id_config";


    String preferencesOptimization = "driver_preferences_optimization";

    String timeInterval = "time_interval";

    String audioPlayTimeoutParam = "DComponet_Audio_play_timeout_param";

    String uploadLocationMaxNumber = "driver_upload_location_max_number";
}
