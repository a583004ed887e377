/*
 * Forwards an flp on/off choice to the location manager singleton, but only when config enables
 * flp and a context is given. Otherwise the call does nothing.
 */
package app.navi;

import android.content.Context;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.common.utils.NaviConfigUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

public final class LocationSwitch {

    public static void setFlpEnabled(boolean enabled, Context context) {
        if (NaviConfigUtils.isFlpEnabled() && context != null) {
            HWLog.info("hw", "flp use " + enabled);
            DIDILocationManager instance = DIDILocationManager.getInstance(context);
            instance.setUseFlp(enabled);
        }
    }
}
