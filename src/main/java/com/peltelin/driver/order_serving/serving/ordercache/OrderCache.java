/*
 * Single shared store of served orders, keyed by id and kept in insertion order, plus the current
 * order. Every method synchronizes on the one instance, so threads see a consistent map and
 * current order.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import java.util.LinkedHashMap;
import java.util.Map;

/** The orders in service, by id, and the current one. */
public class OrderCache {
    private static final OrderCache instance = new OrderCache();
    private final Map<String, OrderInfo> orders = new LinkedHashMap<>();
    private OrderInfo currentOrder;

    public static OrderCache getInstance() {
        return instance;
    }

    public synchronized void putOrder(OrderInfo order, boolean current) {
        // A second put with the same id replaces the stored order but keeps its first position.
        // Passing current as false leaves the earlier current order in place.
        orders.put(order.mOrderId, order);
        if (current) {
            currentOrder = order;
        }
    }

    public synchronized OrderInfo getCurrentOrder() {
        return currentOrder;
    }

    public synchronized OrderInfo getOrderByOid(String oid) {
        return oid == null ? null : orders.get(oid);
    }
}
