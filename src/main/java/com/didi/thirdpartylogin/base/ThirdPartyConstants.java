/*
 * Channel identifier strings for one-key phone-number login providers, exposed as public constants
 * for callers to compare.
 */
package com.didi.thirdpartylogin.base;

public class ThirdPartyConstants {
    public static final String CHANNEL_CL = "oneKeyCL";
    /**
     * 阿里
     */
    public static final String CHANNEL_ALI = "oneKeyAli";
    /**
     * mob
     */
    public static final String CHANNEL_MOB = "oneKeyMob";

}
