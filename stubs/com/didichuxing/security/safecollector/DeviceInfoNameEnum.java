// Stand-in for the safe-collector SDK's device-info keys (the keys SafeCollector reports on).
package com.didichuxing.security.safecollector;

public enum DeviceInfoNameEnum {
    NETWORK_TYPE, IS_BACKGROUND, PACKAGE_NAME, LOCALE, LOCAL_IP, CUSTOM_ID, CPU, IS_DEBUG,
    BATTERY_LEVEL, COUNTRY_CODE, MCC, MNC, UTC_OFFSET
}
