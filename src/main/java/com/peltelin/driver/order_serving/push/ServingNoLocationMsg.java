/*
 * Read-only push payload; oid reads null and orderStatus reads 0 when never set, and toString
 * prints both for logs.
 */
package com.peltelin.driver.order_serving.push;

/** Payload of DMC push 991005: the order that is served without a location, and its status. */
public class ServingNoLocationMsg {
    private String oid;
    private int orderStatus;

    public String getOid() {
        return oid;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    @Override
    public String toString() {
        return "ServingNoLocationMsg{oid=" + oid + ", orderStatus=" + orderStatus + "}";
    }
}
