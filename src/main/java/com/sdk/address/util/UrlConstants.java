/*
 * Holds the base hosts for address service requests as constants; getCommonHost returns commonHost
 * unchanged.
 */
package com.sdk.address.util;

public class UrlConstants {

    public static final String poiHost = "https://poi.map.example";

    public static final String commonHost = "https://common.example";

    public static String getCommonHost() {
        return commonHost;
    }

}
