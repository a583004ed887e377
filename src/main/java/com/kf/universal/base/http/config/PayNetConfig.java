/*
 * Holds the host URLs and path prefixes that payment network requests are built from.
 */
package com.kf.universal.base.http.config;

public class PayNetConfig {
    public static final String commonHost = "https://common.payservice.example";
    public static final String payHost = "https://pay.payservice.example";

    /**
     * This path and the next one end with a slash, so any segment appended to them should not
     * start with one.
     */
    public static final String didiPayPath = "/gulfstream/pay/v1/didipay/";
    public static final String clientPath = "/gulfstream/pay/v1/client/";

    public static final String passengerPayPath = "/web_wallet/passenger/pay";

}
