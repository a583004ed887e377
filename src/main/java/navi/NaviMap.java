/*
 * Declares the map-side side of navigation: binding to a DidiMap or MapView, drawing routes and
 * the car marker, and display options such as 3D, night mode, traffic, lane info and line margins.
 * It also carries the same lifecycle methods as NaviEngine: start, pause, simulate, stop and
 * arrive. Routes are built from a RouteRequest by buildRoute and handled as NaviRoute objects.
 * Events go to the NaviCallback and EventListener it is given. It extends navicore.NaviBase and,
 * as an interface, keeps no state of its own.
 */
package navi;

import navicore.NaviCallback;
import navigation.EventListener;
import navigation.NaviRoute;
import navigation.StartPoint;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerIcon;
import com.didi.map.outer.model.RouteLineOption;
import com.didi.map.outer.model.CarMarker;

import java.util.List;

public interface NaviMap extends navicore.NaviBase {
    void setProfile(String profile);

    void setNaviCallback(NaviCallback naviCallback);

    void bindToMap(DidiMap map, boolean useDefaultResource);

    /**
     * 设置起点位置。
     */
    void setStartPosition(StartPoint startPoint);

    void setZoomLevel(int zoomLevel);

    void setRoutePoints(List<LatLng> routePoints);

    /**
     * Unlike NaviEngine.setVehicle, it takes an int appId along with the vehicle string.
     */
    void setVehicleInfo(String vehicleInfo, int appId);

    void setWayPoints(List<LatLng> wayPoints);

    /**
     * Takes the way-point names as a list kept apart from the coordinates given to setWayPoints.
     */
    void setWayPointNames(List<String> wayPointNames);

    void showRouteOnMap(DidiMap map, boolean showCarMarker);

    /**
     * 显示小车标记。
     */
    void showCarMarker(DidiMap map, LatLng latLng, float bearing);

    boolean isNearRoute(LatLng latLng);

    /**
     * Builds a NaviRoute from a RouteRequest, which carries points, segments, section names and
     * route indices.
     */
    NaviRoute buildRoute(RouteRequest routeRequest);

    void setRouteConfig(navigation.RouteConfig searchParam);

    void setUseDefaultRes(boolean flag);

    void setCityCode(String cityCode);

    /**
     * Takes the main NaviRoute separately from the list of other NaviRoute objects.
     */
    void setAlternativeRoutes(NaviRoute navigationRoute, List<NaviRoute> list);

    /**
     * 流量数据
     */
    void setTrafficData(com.didi.navi.outer.json.TrafficData trafficData);

    void setDisplayMode(int mode);

    void setLaneInfoVisible(boolean visible);

    void setMapGestureListener(DidiMap.MapGestureListener listener);

    void setCarMarkerIcon(MarkerIcon icon);

    void setTrafficEnabled(boolean z);

    void setViewportPadding(int top, int bottom);

    /**
     * 边距
     */
    void setNavigationLineMargin(int left, int top, int right, int bottom);

    /**
     * 线宽
     */
    void setNavigationLineWidth(int width);

    void onResume();

    void refreshRoute();

    /**
     * 打开3D
     */
    public void set3D(boolean z);

    void clearCache();

    boolean isCityDownloaded(String cityCode);

    void cancelRouteCalc();

    void setHighwayPriority(boolean enabled);

    void resetRoute();

    long getRouteId();

    void removeFromMap();

    boolean isRouteValid();

    void pauseNavi();

    void startNavi();

    void arriveDestination();

    void stopNavi();

    void simulateNavi();

    void stopSimulateNavi();

    void bindMapView(MapView mMapView);

    @Deprecated
    void updateDefaultPosition(LatLng latLngList, float direction);

    void setMuted(boolean isMute);

    void setRouteCheckEnabled(boolean isOpen);

    void setRecalcEnabled(boolean isReCalc);

    void setNightModeEnable(boolean flag);

    boolean isRouteReady();

    void setTrafficEventData(byte[] trafficOri);

    float computeRouteLength(List<LatLng> list, List<RouteLineOption> list1);

    float estimateRouteLength(List<LatLng> list);

    void setEventListener(EventListener eventListener);

    /**
     * 汽车标志
     */
    CarMarker getCarMarker();

    /**
     * 汽车位置
     */
    LatLng getCarPosition();

    int getNaviBarHight();

    public boolean isPaused();

    public boolean isSimulating();

    void selectRoute(NaviRoute route, boolean flag);

    /**
     * Takes an int speed in addition to the position and direction that updateDefaultPosition
     * takes.
     */
    void updateCarPosition(LatLng positionLatLng, float positionDirection, int speed);

    /**
     * 路线的像素点
     */
    List<DoublePoint> getRoutePixelPoints();

    public boolean isLoaded();

    public void setMarkerOvelayVisible(boolean visible);

    public void setCarMarkerBitmap(MarkerIcon carMarkerBitmap);

    /**
     * Pairs a car coordinate with screen x and y ints and a float screenPercentage.
     */
    public void setCarOffset(LatLng carLoc, int screenX, int screenY, float screenPercentage);

    public void setMapView(MapView mapView);

    void zoomToLeftRoute(List<LatLng> routePoints, List<RouteLineOption> list);

    void zoomToNaviRoute();
}
