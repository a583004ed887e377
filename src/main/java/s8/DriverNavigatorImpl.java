/*
 * Implements DriverNavigator by forwarding each route search to the inherited field p and turning
 * RouteSearch.Callback events into calls on the caller's fortyninefhsxojj_2 callback. Every search
 * method returns at once without touching the callback when p is null, and the query methods then
 * fall back to null or 0. Each onResult passes on only the first returned route plus the recommend
 * info on success, or the result's error message otherwise. Construction switches off the
 * NavSettings and NavUiState singletons, and the passenger-change and id-based searches call J5
 * before searching.
 */
package s8;

import app.nav.ui.NavSettings;
import app.nav.ui.NavUiState;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.fortyninenoidkfrnl_2;
import com.didi.nav.sdk.common.navigation.fortyninexndjkgfep_2.fortyninefhsxojj_2;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import navconfig.NaviConfig;
import statistics.NavStatistics;
import navlog.NaviTracker;
import navigation.Route;
import navigation.RouteSearch;
import navigation.TrafficPushListener;
import routing.RouteInfo;

import java.util.List;

public class DriverNavigatorImpl extends fortyninenoidkfrnl_2 implements DriverNavigator {

    public DriverNavigatorImpl(@NonNull Context context, @NonNull DidiMap didiMap, NaviConfig opt, @NonNull NaviTracker tracker){
        super(context, didiMap, opt, tracker);
        // Both constructors run this after super, so the two singletons are disabled whenever a
        // navigator is built, whichever constructor is used.
        disableNaviFlags();
    }

    public DriverNavigatorImpl(@NonNull Context context, @NonNull DidiMap didiMap, NaviConfig opt){
        super(context, didiMap, opt);
        disableNaviFlags();
    }

    private void disableNaviFlags() {
        NavSettings.getInstance().setEnabled(false);
        NavUiState.getInstance().setEnabled(false);
    }

    /**
     * X0 here only resets the navigation statistics.
     */
    @Override
    public void X0(){
        NavStatistics.getInstance().reset();
    }

    @Override
    public void searchRoute(final fortyninefhsxojj_2 callback) {
        // With p null the callback is never called, so a caller waiting for onStart or a result
        // gets neither.
        if (p == null) return;
        // Null from, to and waypoint arguments go to p.k; this method, searchRouteBetween and
        // searchRouteByIds all use the CALC_TYPE_SYNC_PASSENGER scene.
        p.k(null, null, null, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER, new RouteSearch.Callback() {
            @Override
            public void onStart() {
                if (null != callback) {
                    callback.fortyninefhsxojj();
                }
            }

            @Override
            public void onProgress() {

            }

            @Override
            public void onResult(SearchRouteResultWrapper result) {
                List<Route> routes = null;
                // errMsg stays empty when result is null, so the failure callback then receives an
                // empty message.
                String errMsg = "";
                if (null != result) {
                    routes = (List<Route>) result.getRoutes();
                    errMsg = result.getErrMessage();
                }
                // Success needs a non-empty route list; for example, three routes give only
                // routes.get(0) to the callback, while an empty list goes to the failure path with
                // the result's own error message.
                if (null != routes && routes.size() > 0) {
                    callback.fortyninesabtpxtd(routes.get(0), result.getRecommendInfo());
                } else {
                    callback.fortyninejhypcpl(errMsg);
                }

            }
        });
    }

    @Override
    public void searchRouteBetween (@NonNull NaviPoi from, @NonNull NaviPoi to, final fortyninefhsxojj_2 callback) {
        if (p == null) return;
        p.k(from, to, null, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER, new RouteSearch.Callback() {
            @Override
            public void onStart() {
                if (null != callback) {
                    callback.fortyninefhsxojj();
                }
            }

            @Override
            public void onProgress() {

            }

            @Override
            public void onResult(SearchRouteResultWrapper result) {
                List<Route> routes = null;
                String errMsg = "";
                if (null != result) {
                    routes = (List<Route>) result.getRoutes();
                    errMsg = result.getErrMessage();
                }
                if (null != routes && routes.size()>0) {
                    callback.fortyninesabtpxtd(routes.get(0), result.getRecommendInfo());
                } else {
                    callback.fortyninejhypcpl(errMsg);
                }
            }
        });
    }

    @Override
    public void changeDestinationByDriver(@NonNull NaviPoi from, @NonNull NaviPoi to, List<DriverRouteParamReq.fortyninesabtpxtd_2> wpList, final fortyninefhsxojj_2 callback) {
        if (p == null) return;
        // When q() returns true, n0 is called with true and "driverChangeDestination" before the
        // new search starts.
        if(q()){
            n0(true,"driverChangeDestination");
        }
        // Unlike the sync searches, this passes the waypoint list and the
        // CALC_TYPE_DRIVER_CHANGE_DESTINATION scene.
        p.k(from, to, wpList, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRIVER_CHANGE_DESTINATION, new RouteSearch.Callback() {
            @Override
            public void onStart() {
                if (null != callback) {
                    callback.fortyninefhsxojj();
                }
            }

            @Override
            public void onProgress() {

            }

            @Override
            public void onResult(SearchRouteResultWrapper result) {

                List<Route> routes = null;
                String errMsg = "";
                if (null != result) {
                    routes = (List<Route>) result.getRoutes();
                    errMsg = result.getErrMessage();
                }
                if (null != routes && routes.size()>0) {
                    callback.fortyninesabtpxtd(routes.get(0), result.getRecommendInfo());
                } else {
                    callback.fortyninejhypcpl(errMsg);
                }
            }
        });
    }

    @Override
    public void changeDestinationByPassenger(@NonNull NaviPoi from, @NonNull NaviPoi to, List<DriverRouteParamReq.fortyninesabtpxtd_2> wpList, NavigationAdapter.SearchNavigationRouteScene searchNavigationRouteScene, final fortyninefhsxojj_2 callback) {
        if (p == null) return;
        // The order is fixed: statistics reset, then the conditional n0 call, then J5, and only
        // then the search.
        NavStatistics.getInstance().reset();
        if(q()){
            n0(true,"passengerChangeDestination");
        }
        J5();
        // The scene is whatever the caller passes, rather than the fixed one used by the other
        // searches.
        p.k(from, to, wpList, searchNavigationRouteScene, new RouteSearch.Callback() {
            @Override
            public void onStart() {
                if (null != callback) {
                    callback.fortyninefhsxojj();
                }
            }

            @Override
            public void onProgress() {

            }

            @Override
            public void onResult(SearchRouteResultWrapper result) {

                List<Route> routes = null;
                String errMsg = "";
                if (null != result) {
                    routes = (List<Route>) result.getRoutes();
                    errMsg = result.getErrMessage();
                }
                if (null != routes && routes.size()>0) {
                    callback.fortyninesabtpxtd(routes.get(0), result.getRecommendInfo());
                } else {
                    callback.fortyninejhypcpl(errMsg);
                }
            }
        });
    }

    /**
     * 使用id做起终点规划
     */
    @Override
    public void searchRouteByIds(long startFId, long endFId, String token, final fortyninefhsxojj_2 callback) {
        if (p == null) return;
        J5();
        // Uses p.l instead of p.k so the start and end ids and the token are sent, with null
        // points and waypoints.
        p.l(null, null, null, startFId, endFId, token, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER, new RouteSearch.Callback() {
            @Override
            public void onStart() {
                if (null != callback) {
                    callback.fortyninefhsxojj();
                }
            }

            @Override
            public void onProgress() {

            }

            @Override
            public void onResult(SearchRouteResultWrapper result) {

                List<Route> routes = null;
                String errMsg = "";
                if (null != result) {
                    routes = (List<Route>) result.getRoutes();
                    errMsg = result.getErrMessage();
                }
                if (null != routes && routes.size()>0) {
                    callback.fortyninesabtpxtd(routes.get(0), result.getRecommendInfo());
                } else {
                    callback.fortyninejhypcpl(errMsg);
                }
            }
        });
    }

    @Override
    public RouteInfo getMatchedRouteInfo(){
        RouteInfo routeInfo = null;
        // Returns null when p is null, so callers must allow for no matched route.
        if (p != null) {
            routeInfo = p.fortyninemqyvpudx();
        }
        return routeInfo;
    }


    @Override
    public int getRemainingDistance(int index) {
        // Defaults to 0 when p is null, which a caller cannot tell apart from a real zero returned
        // by p.
        int remainDis = 0;
        if (p != null) {
            remainDis = p.fortyninexquwfyxq(index);
        }
        return remainDis;
    }

    @Override
    public int getRemainingTime(int index) {
        // Same 0 fallback as getRemainingDistance when p is null.
        int remainTime = 0;
        if (p != null) {
            remainTime = p.fortyninerfxry(index);
        }
        return remainTime;
    }

    @Override
    public List<LatLng> getWayPoints(){
        // Returns null, not an empty list, when p is null.
        List<LatLng> latLngs = null;
        if (p != null) {
            latLngs = p.fortynineujibxa();
        }
        return latLngs;
    }

    /**
     * 设置实时路况数据
     */
    @Override
    public void setTrafficDataForPush(byte[] data) {
        // Data and listener are dropped without notice when p is null, so calling these before p
        // is set has no effect.
        if (null != p) {
            p.a0(data);
        }
    }

    /**
     * 设置路况推送监听
     */
    @Override
    public void setTrafficForPushListener(TrafficPushListener listener) {
        if (null != p) {
            p.c0(listener);
        }
    }
}
