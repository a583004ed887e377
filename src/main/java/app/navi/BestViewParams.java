/*
 * Builds a flat JSON object string of view parameters from the map view's car path, the engine's
 * best-view and next-turn results, the map state, the matched speed and a config flag. Every early
 * exit returns "{}" instead. The map view must offer at least four path points, because those four
 * feed the engine's best-view query.
 */
package app.navi;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.common.utils.NaviConfigUtils;
import com.didi.map.outer.model.LatLng;

import guide.GuideData;
import mapstate.MapState;
import match.MatchedRouteInfo;

public final class BestViewParams {
    /**
     * Returned on each early exit, so callers receive an empty JSON object rather than null.
     */
    public static final String EMPTY = "{}";

    public static String build(NaviMapView mapView, NaviEngine naviCore, boolean isTrackingMode,
            MapState naviInfo, MatchedRouteInfo matchedRouteInfo) {
        int repairRoute;
        GuideData.BestView bestView;
        GuideData.TurnInfo trafficInfo;
        int turnDist;
        if (mapView == null || naviCore == null) {
            return EMPTY;
        }
        LatLng[] latLngs = mapView.getCarPath();
        // getBestViewResult takes exactly four points, so a path with three or fewer yields "{}".
        if (latLngs == null || latLngs.length < 4) {
            return EMPTY;
        }
        LatLng firstPoint = latLngs[0];
        bestView = naviCore.getBestViewResult(firstPoint,
                latLngs[1], latLngs[2], latLngs[3]);
        trafficInfo = naviCore.getTrafficInfo();
        if (bestView == null) {
            return EMPTY;
        } else {
            // The distance counts only when the result is interactive, e.g. isInteract false with
            // bestVisionDist 300 gives 0.
            int bestVisionDist = bestView.isInteract ? bestView.bestVisionDist : 0;
            // Inverted mapping: tracking on gives 0, tracking off gives 1.
            int trackingMode = isTrackingMode ?  0 : 1;
            // Both modes must equal 1, e.g. view mode 1 with vision mode 2 gives 0.
            int visionMode = (naviInfo.getViewMode() == 1 && naviInfo.getVisionMode() == 1) ? 1 : 0;
            float curSpeed = matchedRouteInfo == null ? 0.0f : matchedRouteInfo.getSpeed();
            // Converted from milliseconds to whole seconds, e.g. 123456 ms becomes 123.
            long timestamp = HWSystem.currentTime() / 1000;
            if (trafficInfo == null) {
                turnDist = 0;
            } else {
                turnDist = trafficInfo.distance;
            }
            repairRoute = NaviConfigUtils.isRepairRouteEnabled() ? 1 : 0;
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            builder.append("\"bestVisionDist\":").append(bestVisionDist);
            builder.append(",\"trackingMode\":").append(trackingMode);
            builder.append(",\"visionMode\":").append(visionMode);
            // A float is appended in Java's float form, e.g. 12.5f writes 12.5 and a missing route
            // info writes 0.0.
            builder.append(",\"curSpeed\":").append(curSpeed);
            builder.append(",\"timestamp\":").append(timestamp);
            builder.append(",\"nextTurnDist\":").append(turnDist);
            builder.append(",\"repairRoute\":").append(repairRoute);
            builder.append("}");
            // trafficInfo is re-checked here because the null case was only folded into turnDist
            // above.
            HWLog.info("BestViewParam",
                    "interaction=" + bestView.interaction + ", isInteract=" + bestView.isInteract
                    + ", nextTurnDist=" + (trafficInfo == null ? "null" : String.valueOf(trafficInfo.distance)));
            return builder.toString();
        }
    }
}
