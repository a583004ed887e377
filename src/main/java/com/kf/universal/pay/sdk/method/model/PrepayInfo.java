/*
 * Groups the server's prepared payment data by channel; a channel's nested params stay null unless
 * the reply filled them, so readers check before use.
 */
package com.kf.universal.pay.sdk.method.model;

/** What the server prepared for a payment, per channel. */
public class PrepayInfo {
    public MonthPayParams monthPayParams;
    public UnionPayParams unionPayParams;

    public static class MonthPayParams {
        public String jsonString;

        public String getJsonString() {
            return jsonString;
        }
    }

    public static class UnionPayParams {
        public String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }
    }
}
