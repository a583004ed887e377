/*
 * Plain holder of an order id and its intercept flag. Both fields are public and mutable, and
 * isInterceptable only reads the flag.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

/** An order the driver serves: its id and whether an arrival intercept may be shown for it. */
public class OrderInfo {
    public String mOrderId;
    public boolean mInterceptable;

    public OrderInfo(String orderId, boolean interceptable) {
        this.mOrderId = orderId;
        this.mInterceptable = interceptable;
    }

    public boolean isInterceptable() {
        return mInterceptable;
    }
}
