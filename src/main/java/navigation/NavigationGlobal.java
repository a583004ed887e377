/*
 * Holds process-wide navigation settings and identifiers as static fields, so every caller shares
 * one copy and the last write wins. Most setters log the call through HWLog and then overwrite a
 * field. Some setters store nothing here and hand the value on to NavConfig, LogWriter or HWLog
 * instead. Ids are generated locally: traceId and sessionId are the MD5 hex of the DDFP, the
 * current time and a random number, while span ids pass through IdEncoder and tag outgoing URLs. A
 * GPS point cache with a limit of 20 is kept for later dumping. The nested Tracker keeps its own
 * trip identity and trace id, which a trackStart call sets and the later exit, success and route
 * events reuse when they report to Omega.
 */
package navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawaii.utils.IdEncoder;
import com.didi.hawaii.utils.TextUtil;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.outer.model.LatLng;
import com.didichuxing.omega.sdk.Omega;

import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import config.NavConfig;
import keep.ApiEntry;
import keep.KeepAnnotation;
import keep.KeepField;
import keep.KeepMethods;
import logging.LogWriter;
import logging.LoggerDelegate;
import report.ErrorReporter;

@KeepAnnotation
@KeepMethods(methodReg = "set\\w*", methodModifiers = Modifier.PUBLIC)
public class NavigationGlobal {

    /**
     * 导航开始的位置
     */
    public static LatLng startPoint = new LatLng(0d, 0d);

    public static LatLng lastPoint = new LatLng(0d, 0d);

    /**
     * 订单ID
     */
    public static String orderId = "";

    public static String traceId = "";

    /**
     * 导航用户的id
     */
    public static String userId;

    public static String sessionId = "";

    /**
     * Starts as an empty HashMap, but setOmegaMap replaces the reference outright, so it may later
     * be the caller's own map or null.
     */
    public static Map<String, Object> omegaMap = new HashMap<>();

    public static String logSpanId = "";

    public static String driverTicket = "YOUR_DRIVER_TICKET";

    /**
     * 导航状态
     */
    public static int navigationStatus = 0;

    /**
     * 是否是港澳台路线
     */
    public static boolean gangAoTai = false;
    /**
     * Defaults in effect until the matching setters run: guide line drawn, HOV lanes shown gray,
     * dynamic route requests off.
     */
    public static boolean guideLineOpen = true;
    public static boolean showLaneHovGray = true;
    public static boolean dynamicRouteOpen = false;
    public static int pendingCount;

    public static long navStartTime;
    public static long navEndTime;
    public static long routeRequestTime;
    public static long routeResponseTime;

    /**
     * The final reference is shared, so clearGpsCache and addGpsPoint change this one queue in
     * place, and getGpsPoints reads it through toList.
     */
    public static final com.didi.hawaii.utils.LimitedQueue<StartPoint> gpsCache = new com.didi.hawaii.utils.LimitedQueue<>(20);
    @SuppressLint("StaticFieldLeak")
    public static Context navsdkAppContext;

    /**
     * 埋点事件：路线请求
     */
    @KeepField
    public static final String EVENT_ROUTE_REQUEST = "map_nav_route_request";

    /**
     * 埋点事件：路线请求成功
     */
    @KeepField
    public static final String EVENT_ROUTE_SUCCESS = "map_nav_route_success";

    /**
     * 埋点事件：路线请求失败
     */
    @KeepField
    public static final String EVENT_ROUTE_FAIL = "map_nav_route_fail";

    /**
     * 埋点事件：开始导航
     */
    @KeepField
    public static final String EVENT_NAV_START = "map_nav_start";

    /**
     * 埋点事件：成功导航
     */
    @KeepField
    public static final String EVENT_NAV_SUCCESS = "map_nav_success";

    /**
     * 埋点事件：退出导航
     */
    @KeepField
    public static final String EVENT_NAV_EXIT = "map_nav_exit";

    /**
     * 获取控制台注册的appId
     */
    public static String getAppId() {
        return "";
    }

    /**
     * 获取控制台注册的appKey
     */
    public static String getAppKey() {
        return "";
    }

    /**
     * 设置导航SDK版本
     *
     * @param type
     */
    public static void setNavVersion(int type) {
        HWLog.i("hw", "NavigationGlobal: setNavVersion (" + type + ")");
        // The value lives in NavConfig, not here, so getNavVersion and any other reader of
        // NavConfig.navVersion see the change.
        NavConfig.navVersion = type;
    }

    public static int getNavVersion() {
        return NavConfig.navVersion;
    }

    /**
     * 获取该navsdk的版本号
     */
    public static String getSdkVersion() {
        return "0.1.8";
    }

    /**
     * 设置司机票据, 为null时置为空串
     *
     * @param driverTicket
     */
    public static void setDriverTicket(String driverTicket) {
        HWLog.i("hw", "NavigationGlobal: setDriverTicket ()");
        // Null becomes "", so after any call getDriverTicket returns a non-null string.
        if (driverTicket == null) {
            driverTicket = "";
        }
        // The parameter shadows the field, so the class-qualified name is needed to write the
        // static field.
        NavigationGlobal.driverTicket = driverTicket;
    }

    public static String getDriverTicket() {
        return driverTicket;
    }

    /**
     * Writes NavigationGlobal.traceId, which is a different field from Tracker.traceId.
     */
    public static void setTraceId() {
        HWLog.i("hw", "NavigationGlobal: setTraceId ()");
        String ddfpString = MapUtil.getDDFP();
        String timeString = String.valueOf(HWSystem.currentTime());
        int random = Math.abs(new Random().nextInt());
        // Math.abs(Integer.MIN_VALUE) stays negative
        String randomString = String.valueOf(random < 0 ? 1 : random);
        String csum = ddfpString + timeString + randomString;
        try {
            // MD5 yields 16 bytes, so the loop below produces exactly 32 hex characters.
            MessageDigest m = MessageDigest.getInstance("MD5");
            byte[] data = csum.getBytes("UTF-8");
            byte[] md5 = m.digest(data);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < md5.length; ++i) {
                int v = md5[i];
                // Turns a signed byte into the range 0..255; for example, byte -1 becomes 255,
                // which is written as "ff".
                if (v < 0) {
                    v += 256;
                }
                // Pads values below 16 so every byte takes two characters; for example, 10 gives
                // "0a" rather than "a".
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            traceId = sb.toString().toUpperCase();
        } catch (Exception e) {
            // On failure traceId keeps its previous value, which is "" if no earlier call
            // succeeded.
            ErrorReporter.report(e);
        }
    }

    public static String getTraceId() {
        return traceId;
    }

    /**
     * 设置订单的ID
     *
     * @param orderId
     */
    public static void setOrderId(String orderId) {
        HWLog.i("hw", "NavigationGlobal: setOrderId (" + orderId + ")");
        // There is no null check, so a null argument is stored as null.
        NavigationGlobal.orderId = orderId;
    }

    /**
     * 获取订单的ID
     */
    public static String getOrderId() {
        return orderId;
    }

    /**
     * 设置导航用户的id
     *
     * @param userId
     */
    @ApiEntry
    public static void setUserId(String userId) {
        NavigationGlobal.userId = userId;
        // The id is also forwarded to LogWriter; unlike most setters here, this one does not log
        // through HWLog.
        LogWriter.setUserId(userId);
    }

    @Deprecated
    public static void setSctxEnabled(boolean isScxt) {
        // Only logs the argument; no field or config value is changed.
        HWLog.i("hw", "NavigationGlobal: setIsSctx (" + isScxt + ")");
    }

    @Deprecated
    public static boolean isAutoSwitchEnabled() {
        return NavConfig.autoSwitchEnabled;
    }

    /**
     * 设置导航的状态
     *
     * @param status 导航当前的状态
     */
    public static void setNavigationStatus(int status) {
        HWLog.i("hw", "NavigationGlobal: setNavigationStatus (" + status + ")");
        NavigationGlobal.navigationStatus = status;
    }

    /**
     * 获取导航对应的状态
     */
    public static int getNavigationStatus() {
        return navigationStatus;
    }

    /**
     * 是否是港澳台路线
     *
     * @param gangAoTai
     */
    public static void setGangAoTai(boolean gangAoTai) {
        HWLog.i("hw", "NavigationGlobal: setGangAoTai (" + gangAoTai + ")");
        NavigationGlobal.gangAoTai = gangAoTai;
    }

    public static boolean isGangAoTai() {
        return gangAoTai;
    }

    /**
     * 设置是否画引导线
     *
     * @param open
     */
    public static void setGuideLineOpen(boolean open) {
        HWLog.i("hw", "NavigationGlobal: setGuideLineOpen (" + open + ")");
        guideLineOpen = open;
    }

    public static boolean isGuideLineOpen() {
        return guideLineOpen;
    }

    /**
     * 获取导航开始的位置
     */
    public static LatLng getStartPoint() {
        return startPoint;
    }

    /**
     * 是否画灰色的Hov车道
     *
     * @param open
     */
    public static void setShowLaneHovGray(boolean open) {
        HWLog.i("hw", "NavigationGlobal: setShowLaneHovGray (" + open + ")");
        showLaneHovGray = open;
    }

    public static boolean isShowLaneHovGray() {
        return showLaneHovGray;
    }

    /**
     * 设置是否允许动态小路线申请
     *
     * @param open
     */
    public static void setDynamicRouteOpen(boolean open) {
        HWLog.i("hw", "NavigationGlobal: setDynamicRouteOpen (" + open + ")");
        dynamicRouteOpen = open;
    }

    public static boolean isDynamicRouteOpen() {
        return dynamicRouteOpen;
    }

    /**
     * Builds the DDFP, then the last 6 digits of the millisecond time, then a 6-digit random
     * number, and encodes the whole string. For example, a time string ending "987654" with a
     * random of 123456 encodes DDFP + "987654123456".
     */
    public static String createSpanId() {
        String ddfp = MapUtil.getDDFP();
        // The extra 12 of capacity covers the 6 time digits and the 6 random digits appended
        // below.
        StringBuilder sbSpanId = new StringBuilder(ddfp.length() + 12).append(ddfp);
        String currentTime = Long.toString(HWSystem.currentTime());
        int subIndex = currentTime.length();
        // This needs a time string of at least six digits; any millisecond count of 100000 or more
        // has that.
        sbSpanId.append(currentTime.substring(subIndex - 6, subIndex));
        // Math.random() lies in [0,1), so (x*9+1)*100000 lies in [100000, 1000000) and the int
        // cast always gives six digits.
        sbSpanId.append((int) ((Math.random() * 9 + 1) * 100000));
        return IdEncoder.encode(sbSpanId.toString());
    }


    public static void setOmegaMap(Map<String, Object> map) {
        HWLog.i("hw", "NavigationGlobal: setOmegaMap (" + map + ")");
        // Stores the caller's map itself rather than a copy, so the caller's later changes show
        // through getOmegaMap.
        omegaMap = map;
    }

    public static Map<String, Object> getOmegaMap() {
        return omegaMap;
    }

    /**
     * 获取保存的logSpanId
     */
    public static String getLogSpanId() {
        return logSpanId;
    }

    public static List<StartPoint> getGpsPoints() {
        // Logs every cached point followed by a comma (so the log line ends with one) and returns
        // the same list it logged.
        List<StartPoint> list = gpsCache.toList();
        StringBuilder points = new StringBuilder();
        for (StartPoint point : list) {
            points.append(point.toString()).append(",");
        }
        HWLog.i("navsdk", "20 gps points navsdk cache : " + points.toString());
        return list;
    }

    public static void addGpsPoint(StartPoint point) {
        gpsCache.add(point);
    }

    public static void clearGpsCache() {
        gpsCache.clear();
    }

    public static void setLogPath(String logPath) {
        HWLog.i("hw", "NavigationGlobal: setLogPath (" + logPath + ")");
        // The path is passed on to LogWriter and not kept in this class.
        LogWriter.setLogPath(logPath);
    }

    /**
     * 设置日志打印实现类
     *
     * @param navLogger
     */
    public static void setNavigationLogger(LoggerDelegate navLogger) {
        HWLog.i("hw", "NavigationGlobal: setNavigationLogger (" + navLogger + ")");
        // The logger is installed on HWLog and not stored here.
        HWLog.setLogger(navLogger);
    }

    public static int getPendingCount() {
        return pendingCount;
    }

    public static String buildUrlWithLogId(String url) {
        // When TextUtil.isEmpty reports the URL as empty, null is returned instead of a URL.
        if (TextUtil.isEmpty(url)) {
            return null;
        }
        String spanId = createSpanId();
        // log_id joins two freshly made span ids; the span_id query parameter below comes from a
        // third, separate call.
        String logId = spanId + createSpanId();

        // buildUpon keeps the URL's existing path and query, and the three parameters are appended
        // after them.
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("caller_id", "android.sdk")
                .appendQueryParameter("span_id", createSpanId())
                .appendQueryParameter("log_id", logId);
        Uri uri = builder.build();
        HWLog.i("log_id", logId);
        return uri.toString();
    }

    /**
     * Uses the same digest steps as setTraceId but writes sessionId, and each call replaces it
     * with a new value.
     */
    public static void setSessionId() {
        HWLog.i("hw", "NavigationGlobal: setSessionId ()");
        String ddfpString = MapUtil.getDDFP();
        String timeString = String.valueOf(HWSystem.currentTime());
        String randomString = String.valueOf(Math.abs(new java.util.Random().nextInt()));
        final String csum = ddfpString + timeString + randomString;
        try {
            final MessageDigest m = MessageDigest.getInstance("MD5");
            final byte[] data = csum.getBytes("UTF-8");
            final byte[] md5 = m.digest(data);
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < md5.length; ++i) {
                int v = md5[i];
                if (v < 0) {
                    v += 256;
                }
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            sessionId = sb.toString().toUpperCase();
        } catch (Exception e) {
            // On failure sessionId keeps its previous value, initially "".
            ErrorReporter.report(e);
        }
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * 埋点相关
     */
    public static final class Tracker {
        /**
         * Inside Tracker, the names orderId and traceId refer to these nested fields and shadow
         * NavigationGlobal.orderId and traceId. The outer values are never read or written by the
         * tracking code.
         */
        public static String driverId = "";
        public static String travelId = "";
        public static String orderId = "";
        //订单场景
        public static String scene = "";
        public static String traceId = "";
        public static String tripId = "";

        /**
         * @param driverId
         * @param travelId
         * @param orderId
         */
        public static void trackStartSimple(String driverId, String travelId, String orderId) {
            // Passes a null scene, so Tracker.scene becomes null and the start event carries a
            // null scene value.
            trackStart(driverId, travelId, orderId, null);
        }

        /**
         * @param driverId
         * @param travelId
         * @param orderId
         * @param scene    订单场景
         */
        public static void trackStart(String driverId, String travelId, String orderId, String scene) {

            // The identity is stored before the event is sent so that later exit, success and
            // route events reuse it. Before any start call these fields are "".
            Tracker.driverId = driverId;
            Tracker.travelId = travelId;
            Tracker.orderId = orderId;
            Tracker.scene = scene;

            // This must run before params is built, so the start event carries the new trace id
            // that later events also reuse.
            refreshTraceId();

            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("scene", scene);
            params.put("traceid", traceId);
            trackEvent(EVENT_NAV_START, params);
        }

        /**
         * @param driverId
         * @param travelId
         * @param orderId
         * @param scene    订单场景
         * @param tripId
         */
        public static void trackStartWithTrip(String driverId, String travelId, String orderId, String scene, String tripId) {
            // Same steps as trackStart, and it also stores tripId, which this event and later exit
            // and success events send under "tripid".
            Tracker.driverId = driverId;
            Tracker.travelId = travelId;
            Tracker.orderId = orderId;
            Tracker.tripId = tripId;
            Tracker.scene = scene;

            refreshTraceId();

            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            params.put("scene", scene);
            params.put("traceid", traceId);
            trackEvent(EVENT_NAV_START, params);
        }

        public static void trackExitDefault() {
            // A null scene makes trackExit fall back to the scene stored by the last start call.
            trackExit(null);
        }

        public static void trackExit(String scene) {
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            // An explicit scene only overrides the value sent in this event; Tracker.scene itself
            // is not changed.
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", Tracker.scene);
            }
            params.put("traceid", traceId);
            trackEvent(EVENT_NAV_EXIT, params);
        }

        public static void trackSuccessDefault() {
            trackSuccess(null);
        }

        /**
         * Builds the same parameters as trackExit, with the same scene fallback, but reports
         * EVENT_NAV_SUCCESS.
         */
        public static void trackSuccess(String scene) {
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", Tracker.scene);
            }
            params.put("traceid", traceId);
            trackEvent(EVENT_NAV_SUCCESS, params);
        }


        public static void trackEvent(String event, Map<String, Object> params) {
            // Every structured event in Tracker goes out through this single Omega.trackEvent
            // call.
            Omega.trackEvent(event, params);
        }

        public static void trackRaw(String msg) {
            // Sends only the event name, with no parameter map.
            Omega.trackEvent(msg);
        }

        public static void trackRouteRequest(String scene, int eventType, String requestId) {
            // Event type 20001 is never reported; trackRouteSuccess and trackRouteFail apply the
            // same check.
            if (20001 == eventType) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            // The absolute value is sent, so an eventType of -5 is reported as "5".
            params.put("event_type", String.valueOf(Math.abs(eventType)));
            params.put("session_seq", requestId);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", Tracker.scene);
            }
            params.put("traceid", traceId);
            trackEvent(EVENT_ROUTE_REQUEST, params);
            // The log keeps the raw eventType, so -5 appears as -5 here even though the event sent
            // "5".
            HWLog.i("hw", "trackFirstRouteRequest_Request:event_type=" + eventType + ", session_seq=" + requestId);
        }

        public static void trackRouteSuccess(String cost, String scene, int eventType, String requestId) {
            if (20001 == eventType) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            // The cost argument is reported under the "ret_code" key.
            params.put("ret_code", cost);
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("event_type", String.valueOf(Math.abs(eventType)));
            params.put("session_seq", requestId);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", Tracker.scene);
            }
            params.put("traceid", traceId);
            trackEvent(EVENT_ROUTE_SUCCESS, params);
            HWLog.i("hw", "trackFirstRouteRequest_Success:event_type=" + eventType + ", session_seq=" + requestId);
        }

        public static void trackRouteFail(String msg, String code, int eventType, String requestId) {
            if (20001 == eventType) {
                return;
            }
            // A failure of eventType 1 with code 31005 is not reported.
            if (eventType == 1 && "31005".equals(code)) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("error_code", code);
            params.put("event_type", String.valueOf(Math.abs(eventType)));
            params.put("session_seq", requestId);
            // A non-null msg is sent as the scene value; otherwise the stored Tracker.scene is
            // used.
            if (msg != null) {
                params.put("scene", msg);
            } else {
                params.put("scene", Tracker.scene);
            }
            params.put("traceid", traceId);
            trackEvent(EVENT_ROUTE_FAIL, params);
            HWLog.i("hw", "trackFirstRouteRequest_Failed:event_type=" + eventType + ", error_code=" + code + ", session_seq=" + requestId);

        }

        /**
         * Writes Tracker.traceId because of shadowing, not NavigationGlobal.traceId. Both
         * trackStart variants call it before building their params.
         */
        public static void refreshTraceId() {
            String ddfpString = MapUtil.getDDFP();
            String timeString = String.valueOf(HWSystem.currentTime());
            String randomString = String.valueOf(Math.abs(new java.util.Random().nextInt()));
            final String csum = ddfpString + timeString + randomString;
            try {
                final MessageDigest m = MessageDigest.getInstance("MD5");
                final byte[] data = csum.getBytes("UTF-8");
                final byte[] md5 = m.digest(data);
                final StringBuilder sb = new StringBuilder();
                for (int i = 0; i < md5.length; ++i) {
                    int v = md5[i];
                    if (v < 0) {
                        v += 256;
                    }
                    if (v < 16) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(v));
                }
                traceId = sb.toString().toUpperCase();
            } catch (Exception e) {
                // On failure the trace id stays as before, so the following events carry the
                // previous id.
                ErrorReporter.report(e);
            }
        }
    }
}
