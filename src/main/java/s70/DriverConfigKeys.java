/*
 * Extends ConfigKeys with further driver configuration keys, so this one interface reaches both
 * sets of key strings; the values name toggles, target activities, alert texts, an H5 entry URL
 * and a power-saving time setting.
 */
package s70;

/**
 * 配置que 部分 key，用于参数获取
 *
 */
public interface DriverConfigKeys extends ConfigKeys {
    String checkLocationPermissionToggle = "driver_check_location_permission_toggle";

    String startTargetActivity = "driver_start_target_activity";

    String entranceActivity = "driver_entrance_activity";

    String recoveryTravel = "driver_recovery_travel";

    String noPermissionAlertText = "nopermission_alertText";

    /**
     * H5请求链接
     */
    String h5EntranceUrl = "h5_entrance_url";

    /**
     * This value and goingEndchargePolicy begin with hh, matching AppConstants.productPrefix,
     * rather than with driver like most keys here.
     */
    String recommendPassengerActivity = "hhdriver_recommend_passenger_activity";

    String orderServingFinish = "driver_order_serving_finish";

    String noWriteSdcardPermissionAlertText = "no_write_sdcard_permission_alertText";

    String driverAndroidAudioUploadService = "driver_android_audio_upload_service";

    String uploadUrlCheckToggle = "driver_upload_url_check_toggle";

    String goingEndchargePolicy = "hh_driver_going_endcharge_policy";

    String floatViewToggle = "driver_float_view_toggle";

    String microphoneNoPermissionAlertTextToggle = "driver_microphone_nopermission_alertText_toggle";

    String entrySavePowerModeTime = "time_of_entry_save_power_mode";
}
