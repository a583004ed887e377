/*
 * Moves the map camera to a point, either jumping at once or animating over 100 ms, and some
 * methods also set the zoom. Each move first returns early on a null map or point, then stops any
 * running animation so that only the new target is applied. selectMarkerAfterDelay posts a delayed
 * task that starts a marker's selection animation. When that animation finishes, the POI is
 * confirmed only if the camera centre still sits on the POI and the controller allows
 * confirmation.
 */
package or;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.util.ThreadUtils;

import logger.TaggedLogger;
import solmelio.SolmeLioController;
import tracing.TraceLogger;

/* @Description: 地图视角相关工具
 * */

public class MapCameraUtils {
   public static final String TAG = "MapCameraUtils";

    /**
     * When false, the camera jumps with its zoom unchanged. When true, it animates over 100 ms and
     * logs the centre as it was before the move.
     */
    public static void moveCamera(Map map, LatLng latLng, boolean isModeChoose) {
        if (latLng == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (!isModeChoose) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            LatLng mapCenterLatlng = map.getCameraPosition().target;
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            TraceLogger.log(TAG, "map center before moveCamera--target：" + mapCenterLatlng + "--- latLng：" + latLng);
        }
    }


    /**
     * Animates to the point and keeps the current zoom.
     */
    public static void moveCameraAnimated(Map map, LatLng latLng) {
        moveCameraWithZoom(map, latLng, true, false);
    }

    /**
     * needZoom fixes the zoom at 18 whether or not the move is animated. Without it, only the
     * centre changes.
     */
    public static void moveCameraWithZoom(Map map, LatLng latLng, boolean needAnim, boolean needZoom) {
        if (latLng == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (!needAnim) {
            if (needZoom) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        } else {
            TaggedLogger.forTag(TAG).log("animateCamera " + latLng);
            // The centre is read before animateCamera so the log shows where the move started.
            LatLng mapCenterLatlng = map.getCameraPosition().target;
            TaggedLogger.forTag(TAG).log("map center before moveCamera:" + mapCenterLatlng);
            if (needZoom) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            }
            LatLng mapCenterLatlng2 = map.getCameraPosition().target;
            TaggedLogger.forTag(TAG).log("map center after moveCamera:" + mapCenterLatlng2);
        }
    }

    public static void moveCameraWithLevel(Map map, LatLng latLng, boolean needAnim, float levelZoom) {
        if (latLng == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (!needAnim) {
            // A positive levelZoom is used as the zoom, with or without animation. Otherwise the
            // camera zooms to 18 without animation and to 15 with it.
            if (levelZoom > 0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, levelZoom));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
            }
        } else {
            // The centre is captured before the animation starts, for the trace log below.
            LatLng mapCenterLatlng = map.getCameraPosition().target;
            if (levelZoom > 0) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, levelZoom), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15), 100, null);
            }
            TraceLogger.log(TAG, "map center before moveCamera--target：" + mapCenterLatlng + "--- latLng：" + latLng);
        }
    }


    /**
     * Nothing happens when targetMarker is null. The map and controller are used only inside the
     * finish callback, after the delay and the selection animation.
     */
    public static void selectMarkerAfterDelay(final Map map,
                                              final HpCommonPoiMarker targetMarker,
                                              final SolmeLioController poi,
                                              long delayTime) {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != targetMarker) {
                    targetMarker.startSelect(new CommonPoiSelectMarkerView.OnSelectFinishListener() {
                        @Override
                        public void onFinish() {
                            // The POI position is read when the selection finishes, not when the
                            // task was posted.
                            LatLng poiLatLng = new LatLng(poi.getPoi().base_info.lat,
                                    poi.getPoi().base_info.lng);
                            LatLng centerLatLng = map.getCameraPosition().target;
                            // Confirms only when the centre is within about 1e-5 degrees of the
                            // POI in both latitude and longitude and canConfirm is true. So if the
                            // map was moved in the meantime, the selection does not confirm.
                            if (centerLatLng != null && GeoUtils.isNearlySameLatLng(poiLatLng, centerLatLng) && poi.canConfirm()) {
                                poi.confirm();
                            }
                        }
                    });
                }
            }
        }, delayTime);
    }
}
