/*
 * Sends analytics events through the Omega SDK, adding attributes of the current order read from
 * OrderStore when pay params are present. trackEvent delegates to trackOrderEvent with no extra
 * parameters.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {

    // Adds the current order's attributes to the event parameters when pay params are available
    public static void trackOrderEvent(String eventId, @Nullable Map<String, Object> map) {
        UniversalPayParams payParams = OrderStore.INSTANCE.getPayParams();
        if (payParams != null) {
            // A caller's map is written into directly, so it ends up holding the order fields
            // after the call.
            if (map == null) map = new HashMap<>();
            map.put(OmegaConstant.EventKey.businessId, payParams.bid);
            map.put(OmegaConstant.EventKey.orderId, payParams.oid);
            map.put(OmegaConstant.EventKey.orderStatus, payParams.orderStatus);
            map.put(OmegaConstant.EventKey.carLevel, payParams.carLevel);
            // For a prepay order source is forced to 1; for example, isPrepay true with source 3
            // sends 1.
            map.put(OmegaConstant.EventKey.source, payParams.isPrepay ? 1 : payParams.source);
        }
        // When there are no pay params and no map, null is passed to Omega as the parameter map.
        Omega.trackEvent(eventId, map);
    }

    public static void trackEvent(String eventId) {
        trackOrderEvent(eventId, null);
    }

}
