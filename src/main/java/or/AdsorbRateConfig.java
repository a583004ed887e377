/*
 * Supplies the attraction ("adsorb") distance thresholds and map zoom levels used when picking
 * points on the map, all through static methods with no shared state. Each value starts as a
 * built-in constant, and the Apollo toggles named in the code can override it with experiment
 * parameters when they are enabled. The two rate getters choose their value from how many times
 * the map has been dragged, with a smaller threshold after the first drag.
 */
package or;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/* @Description: 吸操相关的配置
 * */

public class AdsorbRateConfig {
    public static final String TAG = "AdsorbRateConfig";
    public static final String MIN_MAPLEVEL_KEY = "min_maplevel";
    public static final String SHOW_POI_MAPLEVEL_KEY = "show_poi_maplevel";
    public static final String NORMAL_MAPLEVEL_KEY = "normal_maplevel";
    public static final float MAX_ADSORB_RATE = 0.05f;
    public static final float DEFAULT_ZOOM = 17.0f;
    public static final float BEST_VIEW_ZOOM = 14.0f;
    public static final float DROPOFF_ZOOM = 15.0f;

    /**
     * Zero drags gives 0.05 and any other count, negative ones included, gives 0.010, so only the
     * very first placement uses the widest threshold.
     */
    public static float getAdsorbRate(int mapDragTimes) {
        float nearestRate = MAX_ADSORB_RATE;
        if (mapDragTimes == 0) {
            nearestRate = MAX_ADSORB_RATE;
        } else {
            nearestRate = 0.010f;
        }
        PoiMapUtils.log(TAG, "getAdosorbRate =--nearestRate="+nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }


    /**
     * With the toggle off the result is always 0.05. With it on, 0 drags reads max_range, 1 reads
     * middle_range and 2 or more read min_range. A negative count matches no branch and keeps
     * 0.05. A parameter that is not a number makes Float.parseFloat throw NumberFormatException.
     */
    public static float getSyncDepartureAdsorbRate(int mapDragTimes) {
        float nearestRate = MAX_ADSORB_RATE;
        IToggle toggle = Apollo.getToggle("map_alter_pickup_point_510");
        if (toggle.allow()) {
            if (mapDragTimes == 0) {
                String rangeSring = toggle.getExperiment().getParam("max_range", "0.05");
                nearestRate = Float.parseFloat(rangeSring);
            } else if (mapDragTimes == 1) {
                String rangeSring = toggle.getExperiment().getParam("middle_range", "0.01");
                nearestRate = Float.parseFloat(rangeSring);
            } else if (mapDragTimes > 1) {
                String rangeSring = toggle.getExperiment().getParam("min_range", "0.00");
                nearestRate = Float.parseFloat(rangeSring);
            }
        }
        PoiMapUtils.log(TAG, "getSyncDepartureAdosorbRate-toggle.allow()="+toggle.allow()+"--nearestRate="+nearestRate + "--mapdragTimes=" + mapDragTimes);

        return nearestRate;
    }


    public static float getDropoffZoom() {
        float zoom = DROPOFF_ZOOM;
        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if (toggle.allow()) {
            zoom = toggle.getExperiment().getParam(SHOW_POI_MAPLEVEL_KEY,
                    zoom);
        }
        return zoom;
    }

    /**
     * A null or empty key returns 17 without checking the toggle. Otherwise "normal_maplevel" (any
     * letter case) falls back to 17 and every other key to 14, and the key itself names the
     * experiment parameter. For example, "show_poi_maplevel" with the toggle off gives 14.
     */
    public static float getBestViewZoom(String maplevelKey) {
        if (TextUtils.isEmpty(maplevelKey)) {
            return DEFAULT_ZOOM;
        }
        float zoom = BEST_VIEW_ZOOM;
        if (NORMAL_MAPLEVEL_KEY.equalsIgnoreCase(maplevelKey)) {
            zoom = DEFAULT_ZOOM;
        }
        float showZoom = zoom;
        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        if (toggle.allow()) {
            showZoom = toggle.getExperiment().getParam(maplevelKey,
                    zoom);
        }
        return showZoom;
    }

    public static boolean isFoldStrategyEnabled() {
        IToggle toggle = Apollo.getToggle("roam_mapPickUpTitle_foldStrategy");
        return toggle.allow();
    }

}
