/*
 * Mutable order fields with no checks; ints that are never set stay 0 and strings stay null.
 */
package com.kf.universal.open.param;

/** The order a payment is for. */
public class UniversalPayParams {
    public String oid;
    public int bid;
    public String accessKeyId;
    public String outToken;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
