// Stand-in for the POI SDK's common-address view modes.
package com.sdk.poibase.model;

public final class CommonAddressControlType {
    public static final int SHOW_COMMON_ADDRESS_VIEW = 0;
    public static final int HIDE_COMMON_ADDRESS_VIEW = 1;
}
