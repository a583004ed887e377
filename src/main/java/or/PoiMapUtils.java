/*
 * Map-page helpers: writes an info-level logcat line, and takes the destination snap rate from
 * AdsorbRateConfig, keyed by the number of map drags.
 */
package or;

import android.util.Log;

/** Helpers of the POI map page. */
public final class PoiMapUtils {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** The destination snap rate follows the same rule as the pick-up one. */
    public static float getDestinationAdsorbRate(int mapDragTimes) {
        return AdsorbRateConfig.getAdsorbRate(mapDragTimes);
    }
}
