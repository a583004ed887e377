/*
 * Declares the driver-side navigation operations on top of the inherited navigation contract.
 * Route searches report start, success or failure through a fortyninefhsxojj_2 callback, and
 * further methods query the matched route, the remaining distance and time for an index, the
 * waypoints, and traffic push data.
 */
package s8;

import navigation.TrafficPushListener;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.didi.nav.sdk.common.navigation.fortyninexndjkgfep_2.fortyninefhsxojj_2;
import com.didi.navi.outer.json.DriverRouteParamReq;

import routing.RouteInfo;

import java.util.List;

public interface DriverNavigator extends DiDiNavigationContract.fortyninejhypcpl_2 {


    void searchRoute(fortyninefhsxojj_2 callback);

    /**
     * Both points are marked NonNull here, while searchRoute takes no points at all.
     */
    void searchRouteBetween (@NonNull NaviPoi from, @NonNull NaviPoi to, fortyninefhsxojj_2 callback);

    void changeDestinationByDriver(@NonNull NaviPoi from, @NonNull NaviPoi to, List<DriverRouteParamReq.fortyninesabtpxtd_2> wpList, fortyninefhsxojj_2 callback);

    /**
     * Unlike changeDestinationByDriver, the caller chooses the route search scene here.
     */
    void changeDestinationByPassenger(@NonNull NaviPoi from, @NonNull NaviPoi to, List<DriverRouteParamReq.fortyninesabtpxtd_2> wpList, NavigationAdapter.SearchNavigationRouteScene searchNavigationRouteScene, fortyninefhsxojj_2 callback);

    /**
     * 使用id做起终点规划
     */
    void searchRouteByIds(long startFId, long endFId, String token, final fortyninefhsxojj_2 callback);

    RouteInfo getMatchedRouteInfo();

    int getRemainingDistance(int index);

    int getRemainingTime(int index);

    List<LatLng> getWayPoints();

    void setTrafficDataForPush(byte[] data);

    void setTrafficForPushListener(TrafficPushListener listener);

}
