/*
 * Keeps navigation endpoints as public static strings, each a fixed path appended to a mutable
 * base (mapBaseUrl or dolphinBaseUrl) or to a fixed host. Java runs static initializers in source
 * order, so the static block can swap both bases for a test host before the derived fields below
 * it are built. Later, switchNavUrl picks an environment and calls updateUrls or refreshUrls,
 * which reset mapBaseUrl and rebuild only the URLs derived from it.
 */
package app.navurl;

import com.didi.hawaii.log.HWLog;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.constant.UrlEnv;

public class NavUrls {
    public static final String platformHost = "https://api.platform.example";
    public static final String directHost = "https://api.direct.example";
    /**
     * Written here but never read here: it holds the flag passed to updateUrls, or false after a
     * switch to directHost.
     */
    public static boolean useSaasDefault = true;
    /**
     * The static block, updateUrls and switchNavUrl replace this value, but the concatenated URLs
     * keep their old text until refreshUrls or updateUrls rebuilds them.
     */
    public static String mapBaseUrl =  platformHost;
    public static String trafficRenderBaseUrl = "https://render.platform.example";
    public static String driverOrderRoutePath = "/navi/v1/driver/orderroute/";
    /**
     * Changes only in the test-address branches, and fields derived from it, such as trafficV2Url,
     * are never rebuilt, so they keep their class-load values.
     */
    public static String dolphinBaseUrl = "https://gateway.corp.example";

    //测试环境地址
    static {
        if (ApolloHawaii.isUseTestUrl()) {
            final String url = ApolloHawaii.getTestUrlIP();
            if (url.equals("")) {
                mapBaseUrl = "https://testapi.corp.example";
                dolphinBaseUrl = "https://testapi.corp.example";
            } else {
                if (url.startsWith("https")) {
                    mapBaseUrl = ApolloHawaii.getTestUrlIP();
                    dolphinBaseUrl = ApolloHawaii.getTestUrlIP();
                } else {
                    mapBaseUrl = ApolloHawaii.getTestUrlIP();
                    dolphinBaseUrl = ApolloHawaii.getTestUrlIP();
                }
            }
        }
    }

    /**
     * Derived fields must stay below the static block, because a field moved above it would use
     * the platform host even in test mode.
     */
    public static String drawLineUrl = mapBaseUrl + "/navi/drawline/";

    public static String driverOrderRouteUrl = mapBaseUrl + driverOrderRoutePath;

    public static String orderRouteConsistencyUrl = mapBaseUrl + "/navi/v1/driver/orderroute/consistency/";

    public static String passengerOrderRouteUrl = mapBaseUrl + "/navi/v1/passenger/orderroute/";

    public static String trafficUrl = mapBaseUrl + "/navi/v1/traffic/";

    public static String trafficV2Url = dolphinBaseUrl + "/navi/v2/traffic";
    public static String driverNaviRouteUrl = mapBaseUrl + "/navi/v1/driver/didiroute/";

    public static String routeUrl = mapBaseUrl + "/navi/v1/route/";

    public static String naviMapUrl = mapBaseUrl + "/map/navi/";

    public static String driverOrderNaviRouteUrl = mapBaseUrl + "/navi/v1/driver/order/didiroute/";

    public static String dynamicEnlargePicUrl = mapBaseUrl + "/v1/DynamicEnLargePic";

    public static String selfDrivingUrl = dolphinBaseUrl + "/navi/v2/selfdriving";

    //普通放大图
    public static String enlargePicUrl = getEnlargePicUrl();
    public static String crossMapUrl = platformHost + "/map/crossmap";
    /**
     * Computed once at class load, after the static block, and it is final, so environment
     * switches never change it.
     */
    public static final String enlargePicMixUrl = getEnlargePicMixUrl();


    public static String selfDrivingRouteViewUrl = dolphinBaseUrl + "/navi/v2/selfdriving/routeview";

    public static String driverSelfDrivingUrl = dolphinBaseUrl + "/navi/v2/driver/selfdriving";

    public static String driverSelfDrivingRouteViewUrl = dolphinBaseUrl + "/navi/v2/driver/selfdriving/routeview";

    public static String driverTrafficUrl = dolphinBaseUrl + "/navi/v2/driver/traffic";

    public static String getEnlargePicUrl() {
        return platformHost + "/map/enlargepic";
    }

    /**
     * Reads mapBaseUrl at call time, so when called from the initializer above it sees the base
     * chosen by the static block, unless ApolloHawaii.isUseTestUrlEnlargeV4 returns true and
     * selects the fixed test host.
     */
    public static String getEnlargePicMixUrl() {
        String enlargePicMixUrl;
        if (ApolloHawaii.isUseTestUrlEnlargeV4()) {
            enlargePicMixUrl = "https://testapi.corp.example/navi/v1/driver/enlargepicmix";
        } else {
            enlargePicMixUrl = NavUrls.mapBaseUrl + "/navi/v1/driver/enlargepicmix";
        }
        return enlargePicMixUrl;
    }

    public static void logUrl(final String msg){
        HWLog.log("NavUrls", msg);
    }

    public static String tileUrl = getDynamicTileUrl();
    public static String getDynamicTileUrl() {
        return "https://render.platform.example/dynamic/tile2";
    }

    /**
     * Rebuilds the mapBaseUrl-derived fields without choosing the base, so callers set mapBaseUrl
     * first. For example, after switchNavUrl(KE_QI) sets directHost, routeUrl becomes directHost
     * followed by /navi/v1/route/.
     */
    public static void refreshUrls() {
        drawLineUrl = mapBaseUrl + "/navi/drawline/";
        driverOrderRouteUrl = mapBaseUrl + "/navi/v1/driver/orderroute/";
        orderRouteConsistencyUrl = mapBaseUrl + "/navi/v1/driver/orderroute/consistency/";
        orderRouteConsistencyUrl = mapBaseUrl + "/navi/v1/driver/orderroute/consistency/";
        passengerOrderRouteUrl = mapBaseUrl + "/navi/v1/passenger/orderroute/";
        trafficUrl = mapBaseUrl + "/navi/v1/traffic/";
        driverNaviRouteUrl = mapBaseUrl + "/navi/v1/driver/didiroute/";
        driverNaviRouteUrl = mapBaseUrl + "/navi/v1/driver/didiroute/";
        routeUrl = mapBaseUrl + "/navi/v1/route/";
        naviMapUrl = mapBaseUrl + "/map/navi/";
        driverOrderNaviRouteUrl = mapBaseUrl + "/navi/v1/driver/order/didiroute/";
        dynamicEnlargePicUrl = mapBaseUrl + "/v1/DynamicEnLargePic";
        enlargePicUrl = getEnlargePicUrl();
        tileUrl = getDynamicTileUrl();
    }

    /**
     * Test mode from ApolloHawaii overrides saasDefault: it sets both bases as the static block
     * does and leaves useSaasDefault unchanged. Otherwise mapBaseUrl returns to platformHost,
     * saasDefault is stored, and dolphinBaseUrl is untouched.
     */
    public static void updateUrls(boolean saasDefault) {
        if (ApolloHawaii.isUseTestUrl()) {
            final String url = ApolloHawaii.getTestUrlIP();
            if (url.equals("")) {
                mapBaseUrl = "https://testapi.corp.example";
                dolphinBaseUrl = "https://testapi.corp.example";
            } else {
                if (url.startsWith("https")) {
                    mapBaseUrl = ApolloHawaii.getTestUrlIP();
                    dolphinBaseUrl = ApolloHawaii.getTestUrlIP();
                } else {
                    mapBaseUrl = ApolloHawaii.getTestUrlIP();
                    dolphinBaseUrl = ApolloHawaii.getTestUrlIP();
                }
            }
        } else {
            if (saasDefault) {
                mapBaseUrl = platformHost;
                useSaasDefault = true;
            } else {
                mapBaseUrl = platformHost;
                useSaasDefault = false;
            }
        }
        // Mirrors the list in refreshUrls, so a new mapBaseUrl-derived field must be added to both
        // lists to follow every switch.
        drawLineUrl = mapBaseUrl + "/navi/drawline/";
        driverOrderRouteUrl = mapBaseUrl + "/navi/v1/driver/orderroute/";
        orderRouteConsistencyUrl = mapBaseUrl + "/navi/v1/driver/orderroute/consistency/";
        orderRouteConsistencyUrl = mapBaseUrl + "/navi/v1/driver/orderroute/consistency/";
        passengerOrderRouteUrl = mapBaseUrl + "/navi/v1/passenger/orderroute/";
        trafficUrl = mapBaseUrl + "/navi/v1/traffic/";
        driverNaviRouteUrl = mapBaseUrl + "/navi/v1/driver/didiroute/";
        driverNaviRouteUrl = mapBaseUrl + "/navi/v1/driver/didiroute/";
        routeUrl = mapBaseUrl + "/navi/v1/route/";
        naviMapUrl = mapBaseUrl + "/map/navi/";
        driverOrderNaviRouteUrl = mapBaseUrl + "/navi/v1/driver/order/didiroute/";
        dynamicEnlargePicUrl = mapBaseUrl + "/v1/DynamicEnLargePic";
        enlargePicUrl = getEnlargePicUrl();
        tileUrl = getDynamicTileUrl();
    }

    /**
     * HUA_XIAO_ZHU and HONG_HU go through updateUrls with true and false, and KE_QI sets
     * directHost without checking test mode. Any other value, including null, changes nothing
     * beyond the log entry.
     */
    public static void switchNavUrl(final UrlEnv urlEnv) {
        logUrl("switchNavUrl:" + urlEnv);
        if (UrlEnv.HUA_XIAO_ZHU == urlEnv) {
            updateUrls(true);
        } else if (UrlEnv.HONG_HU == urlEnv) {
            updateUrls(false);
        } else if (UrlEnv.KE_QI == urlEnv) {
            mapBaseUrl = directHost;
            useSaasDefault = false;
            refreshUrls();
        }
    }
}
