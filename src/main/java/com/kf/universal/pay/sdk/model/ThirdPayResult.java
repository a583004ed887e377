/*
 * Codes for how a third-party payment ended, kept by handleThirdPayResult.
 */
package com.kf.universal.pay.sdk.model;

public class ThirdPayResult {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_CANCEL = 1;
    public static final int PAY_FAIL = 2;
}
