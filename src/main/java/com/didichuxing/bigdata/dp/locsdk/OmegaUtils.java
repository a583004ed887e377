/*
 * Sends one analytics event, locsdk_network_state, carrying the network state and the business
 * name and state given.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import com.didichuxing.omega.sdk.Omega;
import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {
    public static void reportNetworkState(boolean online, String bizName, String bizState, Context context) {
        Map<String, Object> params = new HashMap<>();
        // The flag goes out as the number 1 or 0, not as a boolean.
        params.put("online", online ? 1 : 0);
        params.put("biz_name", bizName);
        params.put("biz_state", bizState);
        Omega.trackEvent("locsdk_network_state", params);
    }
}
