/*
 * Keeps one shared map of first-seen timestamps, coordinates and status codes for map startup
 * steps, and sends it as one analytics event. Each record method is synchronized and writes only
 * when its guard key is still absent, so the first call wins and later calls are ignored.
 * recordAnnotationUpdate ends each cycle by calling fillDefaultsAndReport, which puts -1 for
 * missing timing keys and tracks the event once. reset empties the map and clears the sent flag so
 * a new cycle can start.
 */
package zd0;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 地图接口耗时指标打点上报
 */

public class MapTimingReporter {
    /**
     * Ten timing keys get -1 when absent so the event always carries them. The placeholders stay
     * in the map afterward, so recordMapCreate, which guards on its own time key, stays at -1
     * until reset. recordLocFirstShow guards on the longitude key instead, so it still replaces a
     * -1 time with a real one.
     */
    public synchronized void fillDefaultsAndReport() {
        if (attributes.get(mapCreateTimeKey) == null) {
            attributes.put(mapCreateTimeKey, -1);
        }
        if (attributes.get(mapInitializeTimeKey) == null) {
            attributes.put(mapInitializeTimeKey, -1);
        }
        if (attributes.get(locFirstShowTimeKey) == null) {
            attributes.put(locFirstShowTimeKey, -1);
        }
        if (attributes.get(mapShowTimeKey) == null) {
            attributes.put(mapShowTimeKey, -1);
        }
        if (attributes.get(pinRequestTimeKey) == null) {
            attributes.put(pinRequestTimeKey, -1);
        }
        if (attributes.get(pinResponseTimeKey) == null) {
            attributes.put(pinResponseTimeKey, -1);
        }
        if (attributes.get(annotationUpdateTimeKey) == null) {
            attributes.put(annotationUpdateTimeKey, -1);
        }
        if (attributes.get(addProductIdTimeKey) == null) {
            attributes.put(addProductIdTimeKey, -1);
        }
        if (attributes.get(locFirstErrTimeKey) == null) {
            attributes.put(locFirstErrTimeKey, -1);
        }
        if (attributes.get(MapTimingReporter.internalMapInitializedTimeKey) == null) {
            attributes.put(MapTimingReporter.internalMapInitializedTimeKey, -1);
        }
        // A second call still fills the defaults but sends nothing until reset sets the flag back
        // to false.
        if (!reported) {
            Event e = Omega.newEvent("map_element_show_time");
            e.putAllAttrs(attributes);
            e.putNetType();
            Omega.trackEvent(e);

            // The flag is set only after trackEvent returns, so an exception from the send leaves
            // reported false and a later call will try again.
            reported = true;
        }
    }

    /**
     * Lazily creates the shared reporter under the class lock. The instance methods lock the
     * instance itself, which is a different monitor.
     */
    public synchronized static MapTimingReporter getInstance() {
        if (instance == null) {
            instance = new MapTimingReporter();
        }

        return instance;
    }

    public synchronized void ensureAttributes() {
        if (attributes == null) {
            return;
        }
    }

    /**
     * The guard is the longitude key, so the first fix sets longitude, latitude and the wall-clock
     * time together. Later fixes are dropped.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (attributes.get(locFirstShowLngKey) == null) {
            attributes.put(locFirstShowLngKey, lng);
            attributes.put(locFirstShowLatKey, lat);
            attributes.put(locFirstShowTimeKey, System.currentTimeMillis());
        }
    }

    /**
     * Keeps only the first error code and when it arrived, using the code key as the guard.
     */
    public synchronized void recordLocFirstErr(int errCode) {
        if (attributes.get(locFirstErrCodeKey) == null) {
            attributes.put(locFirstErrCodeKey, errCode);
            attributes.put(locFirstErrTimeKey, System.currentTimeMillis());
        }
    }

    /**
     * Stores the first response status and when it arrived. The request time key is not written
     * here.
     */
    public synchronized void recordLocationPoiResponse(int status) {
        if (attributes.get(locationPoiResponseCodeKey) == null) {
            attributes.put(locationPoiResponseCodeKey, status);
            attributes.put(locationPoiResponseTimeKey, System.currentTimeMillis());
        }
    }

    /**
     * The guard is the time key itself, so a -1 placeholder already in the map blocks the real
     * timestamp.
     */
    public synchronized void recordMapCreate() {
        if (attributes.get(mapCreateTimeKey) == null) {
            attributes.put(mapCreateTimeKey, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (attributes.get(mapInitializeTimeKey) == null) {
            attributes.put(mapInitializeTimeKey, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (attributes.get(mapShowTimeKey) == null) {
            attributes.put(mapShowTimeKey, System.currentTimeMillis());
        }
    }

    /**
     * The time comes from the caller rather than from the clock here, so it can come from a
     * different time base than the other stored times.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (attributes.get(pinRequestLngKey) == null) {
            attributes.put(pinRequestLngKey, lng);
            attributes.put(pinRequestLatKey, lat);
            attributes.put(pinRequestTimeKey, time);
        }
    }

    /**
     * All four values are written under the longitude guard, so they always describe the same
     * response.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (attributes.get(pinResponseLngKey) == null) {
            attributes.put(pinResponseLngKey, lng);
            attributes.put(pinResponseLatKey, lat);
            attributes.put(pinResponseStateKey, state);
            attributes.put(pinResponseTimeKey, time);
        }
    }

    /**
     * fillDefaultsAndReport runs on every call, even when the annotation was already recorded. If
     * this runs before other steps finish, their times go out as -1.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (attributes.get(annotationUpdateLngKey) == null) {
            attributes.put(annotationUpdateLngKey, lng);
            attributes.put(annotationUpdateLatKey, lat);
            attributes.put(annotationUpdateTimeKey, time);
        }

        fillDefaultsAndReport();
    }

    /**
     * Records the first product id together with when it was added.
     */
    public synchronized void recordProductId(int productId) {
        if (attributes.get(productIdKey) == null) {
            attributes.put(productIdKey, productId);
            attributes.put(addProductIdTimeKey, System.currentTimeMillis());
        }
    }

    /**
     * Stores the vendor id once. It has no timestamp and no -1 default, so the event omits it if
     * this is never called.
     */
    public synchronized void recordMapVendor(int vendorId) {
        if (attributes.get(mapVendorKey) == null) {
            attributes.put(mapVendorKey, vendorId);
        }
    }

    /**
     * Every call is logged with its time, but only the first time per key is kept. The check uses
     * containsKey, so a key whose value is null also counts as present.
     */
    public synchronized void recordEventTime(String eventTimeKey) {
        long currentTimeMillis = System.currentTimeMillis();
        TraceLogger.log("Track", "%s=%s", eventTimeKey, currentTimeMillis);
        if (!attributes.containsKey(eventTimeKey)) {
            attributes.put(eventTimeKey, currentTimeMillis);
        }
    }

    /**
     * Both the map and the flag must be cleared, or the next cycle's first values and its event
     * would be blocked.
     */
    public synchronized void reset() {
        attributes.clear();
        reported = false;
    }

    /**
     * Values are mixed Long, Double, Integer and String objects keyed by the constants below, and
     * the whole map is copied into the event.
     */
    public Map<String, Object> attributes = new HashMap<String, Object>();
    public static MapTimingReporter instance;
    /**
     * Stays true after the first send until reset.
     */
    public boolean reported = false;
    //app启动类型 ，热启动/冷启动
    public static final String appLaunchTypeKey = "app_launch_type";
    /**
     * Paired with the launch type and written together with it by recordAppLaunchType.
     */
    public static final String appLaunchTimeKey = "app_launch_time";
    public static final String hotLaunchType = "hot";
    public static final String coldLaunchType = "cold";
    public static final String splashStartTimeKey = "splash_start_time";
    public static final String mainActivityCreateTimeKey = "mainactivity_create_time";
    public static final String mainActivityOnStartTimeKey = "mainactivity_onstart_time";
    public static final String mapFragmentCreateTimeKey = "mapfragment_create_time";

    /**
     * The time keys in this group that fillDefaultsAndReport fills get -1 when missing. The
     * coordinate and code keys get no default.
     */
    public static final String mapCreateTimeKey = "map_create_time";
    public static final String mapInitializeTimeKey = "map_initialize_time";
    public static final String locFirstShowTimeKey = "loc_first_show_time";
    public static final String locFirstShowLngKey = "loc_first_show_lng";
    public static final String locFirstShowLatKey = "loc_first_show_lat";
    public static final String locFirstErrTimeKey = "loc_first_err_time";
    public static final String locFirstErrCodeKey = "loc_first_err_code";
    public static final String mapShowTimeKey = "map_show_time";
    public static final String pinRequestTimeKey = "pin_request_time";
    public static final String pinRequestLngKey = "pin_request_lng";
    public static final String pinRequestLatKey = "pin_request_lat";
    public static final String pinResponseTimeKey = "pin_response_time";
    public static final String pinResponseLngKey = "pin_response_lng";
    public static final String pinResponseLatKey = "pin_response_lat";
    public static final String pinResponseStateKey = "pin_response_state";
    public static final String annotationUpdateTimeKey = "annotation_update_time";
    public static final String annotationUpdateLngKey = "annotation_update_lng";
    public static final String annotationUpdateLatKey = "annotation_update_lat";
    public static final String addProductIdTimeKey = "add_productid_time";
    public static final String productIdKey = "productid";
    public static final String mapVendorKey = "map_vendor";
    /**
     * Also defaulted to -1, although no method here writes it. recordEventTime can store it.
     */
    public static final String internalMapInitializedTimeKey = "internal_map_initialized_time";

    /** locationPoi请求参数 */
    public static final String locationPoiRequestTimeKey = "locationpoi_request_time";
    /** locationPoi返回参数 */
    public static final String locationPoiResponseTimeKey = "locationpoi_response_time";
    public static final String locationPoiResponseCodeKey = "locationpoi_response_code";

    /**
     * These three pairs are written by recordPinResult1 to recordPinResult3, one pair each.
     */
    public static final String pinResultLat1Key = "pin_result_lat1";
    public static final String pinResultLng1Key = "pin_result_lng1";
    public static final String pinResultLat2Key = "pin_result_lat2";
    public static final String pinResultLng2Key = "pin_result_lng2";
    public static final String pinResultLat3Key = "pin_result_lat3";
    public static final String pinResultLng3Key = "pin_result_lng3";

    /**
     * No method here is tied to these keys. recordEventTime can store a first timestamp under any
     * of them.
     */
    public static final String bubbleShowTimeKey = "bubble_show_time";
    public static final String bubbleEtaShowTimeKey = "bubble_eta_show_time";
    public static final String bubbleEtaShowContentKey = "bubble_eta_show_content";
    public static final String locStartTimeKey = "loc_start_time";
    public static final String locFirstCallbackTimeKey = "loc_first_callback_time";

    // mapview显示调整的耗时 and 次数
    public static final String mapViewAdjustEndTimeKey = "mapview_adjust_end_time";
    public static final String mapViewAdjustCountKey = "mapview_adjust_count";

    /**
     * Accepts any string, such as hotLaunchType or coldLaunchType, and keeps only the first one
     * along with the time it was recorded.
     */
    public synchronized void recordAppLaunchType(String type) {
        if (attributes.get(appLaunchTypeKey) == null) {
            attributes.put(appLaunchTypeKey, type);
            attributes.put(appLaunchTimeKey, System.currentTimeMillis());
        }
    }

    /**
     * Takes longitude first but guards and stores latitude first. Swapping arguments at a call
     * site would swap the stored values.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (attributes.get(pinResultLat1Key) == null) {
            attributes.put(pinResultLat1Key, lat);
            attributes.put(pinResultLng1Key, lng);
        }
    }

    /**
     * Same first-wins rule as the first pair, guarded by the second latitude key.
     */
    public synchronized void recordPinResult2(double lng, double lat) {
        if (attributes.get(pinResultLat2Key) == null) {
            attributes.put(pinResultLat2Key, lat);
            attributes.put(pinResultLng2Key, lng);
        }
    }

    /**
     * Same first-wins rule, guarded by the third latitude key.
     */
    public synchronized void recordPinResult3(double lng, double lat) {
        if (attributes.get(pinResultLat3Key) == null) {
            attributes.put(pinResultLat3Key, lat);
            attributes.put(pinResultLng3Key, lng);
        }
    }

}
