/*
 * Decides whether a measured distance counts as "close enough" for a point to snap into place. The
 * distance is divided by the device pixel ratio and compared with an adsorb rate for the current
 * drag count. The sync-departure type takes its rate from AdsorbRateConfig, and the destination
 * type and every other type use PoiMapUtils.
 */
package or;

import android.content.Context;

import com.didi.sdk.util.DisplayUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/* @Description:  距离感知
 * */

public class DistanceSensing {

    //终点拖拽距离感知
    public static final String DESTINATION_SENSING_TYPE = "destination_sensing_type";
    public static final String SYNC_DEPARTURE_SENSING_TYPE = "sync_departure_sensing_type";
    /**
     * Source-only marker with no listed values, so any String still compiles where it is used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingType {

    }

    /**
     * Returns false for a null context or a negative distance before any threshold is read. A
     * distance equal to the threshold counts as within range.
     */
    public static boolean isWithinRange(double distance, int mapdragTimes, Context mContext, @SensingType String type) {
        if (mContext == null) {
            return false;
        }
        if (distance < 0) {
            return false;
        }
        if (SYNC_DEPARTURE_SENSING_TYPE.equals(type)) {
            float dpr = DisplayUtils.getDevicePixelRatio(mContext);
            // For example, a distance of 0.1 with a pixel ratio of 2.0 gives 0.05, which is within
            // a first-drag rate of 0.05.
            double distanceDp = distance / dpr;
            float distanceRate = AdsorbRateConfig.getSyncDepartureAdsorbRate(mapdragTimes);
            if (distanceDp <= distanceRate) {
                return true;
            }
        } else if(DESTINATION_SENSING_TYPE.equals(type)){
            float dpr = DisplayUtils.getDevicePixelRatio(mContext);
            double distanceDp = distance / dpr;
            float distanceRate = PoiMapUtils.getDestinationAdsorbRate(mapdragTimes);
            if (distanceDp <= distanceRate) {
                return true;
            }
        }else {
            // A null or unknown type falls back to the destination threshold, exactly as in the
            // branch above.
            float dpr = DisplayUtils.getDevicePixelRatio(mContext);
            double distanceDp = distance / dpr;
            float distanceRate = PoiMapUtils.getDestinationAdsorbRate(mapdragTimes);
            if (distanceDp <= distanceRate) {
                return true;
            }
        }
        return false;
    }

}
