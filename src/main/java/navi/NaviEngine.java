/*
 * Declares what a navigation engine offers its callers. It covers route inputs such as start
 * point, destination, way points, via points, vehicle and city code, and route calculation,
 * selection and display. It also covers the navigation lifecycle (start, pause, simulate, stop,
 * arrive, destroy), car-marker handling, and listeners for speech, status, traffic pushes and
 * route results. It extends navicore.NaviBase and nests two callbacks: ProgressListener, handed to
 * planRoute, and RouteCalcListener, set through setRouteCalcListener. As an interface it holds no
 * state and fixes no call order, so both are left to implementations.
 */
package navi;

import naviconfig.MapConfig;
import naviconfig.NaviSettings;
import naviconfig.NaviStatusListener;
import naviconfig.NaviStyle;
import navigation.GpsPointProvider;
import navigation.NaviRoute;
import navigation.StartPoint;
import navigation.TrafficPushListener;
import navigation.TtsListener;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerIcon;
import com.didi.map.outer.model.RouteLineOption;
import com.didi.map.outer.model.CarMarker;

import java.util.List;

public interface NaviEngine extends navicore.NaviBase {
    // 路径规划
    public boolean calculateRoute();

    void refreshRoute();

    void setRouteConfig(navigation.RouteConfig routeConfig);

    void setTrafficData(com.didi.navi.outer.json.TrafficData data);

    void setUseDefaultRes(boolean needDefaultRes);

    void setRoutePoints(List<LatLng> routePointsList);

    /**
     * Checks one coordinate against the current route and answers with a boolean; the distance
     * that counts as near is set by the implementation.
     */
    boolean isNearRoute(LatLng latLng);

    /**
     * 设置车辆类型
     */
    void setVehicle(String vehicle);

    /**
     * 设置途径点
     */
    void setWayPoints(List<LatLng> wayPoints);

    /**
     * 开始导航
     */
    void startNavi();

    void setTtsListener(TtsListener ttsListener);

    /**
     * 获取Car Marker
     */
    CarMarker getCarMarker();

    /**
     * 停止导航
     */
    void stopNavi();

    /**
     * 获取剩余时间
     */
    int getRemainingTime(int dis);

    /**
     * 获取剩余距离
     */
    int getRemainingDistance(int spd);

    void resetRoute();

    void setRecalcEnabled(boolean enableRecalc);

    void destroy();

    void setRouteCheckEnabled(boolean isOpen);

    /**
     * Takes way points, a list of RouteLineOption, an int sdkType and a ProgressListener. It
     * returns void, so progress arrives only through the listener's onProgress.
     */
    void planRoute(List<LatLng> wayPoints, List<RouteLineOption> list, int sdkType, ProgressListener listener);

    long getRouteId();

    /**
     * 设置电子眼增强图片
     */
    void setElectriEyesPictureEnable(boolean bEng);

    /**
     * 设置路口放大图片
     */
    void setCrossingEnlargePictureEnable(boolean bEng);

    void setLineStyle(int roadType);

    void setNaviStatusListener(NaviStatusListener statusListener);

    /**
     * Takes the points together with their line options, whereas estimateRouteLength below takes
     * the points alone; both return a float.
     */
    float computeRouteLength(List<LatLng> list, List<RouteLineOption> optionList);

    long getNaviDestinationId();

    void showCarMarker(DidiMap map, LatLng position, float direction);

    public void setStartPosition(StartPoint startPoint);

    /**
     * Overload of the no-argument calculateRoute that also passes an int bubbleId; both report
     * their outcome only as a boolean.
     */
    public boolean calculateRoute(int bubbleId);

    /**
     * 取消路径计算
     */
    public void stopCalcuteRouteTask();

    boolean isRouteValid();

    boolean IsMandatoryLocalNav();

    void setCityCode(String cityCode);

    boolean isLocalNavReady();

    boolean isRouteCalculating();

    /**
     * A second overload further down adds an int padding; otherwise the arguments are the same.
     */
    void zoomToLeftRoute(List<LatLng> routePoints, List<RouteLineOption> list);

    void zoomToNaviRoute();

    float estimateRouteLength(List<LatLng> list);

    NaviRoute getCurrentRoute();//获取当前路径

    void updateDefaultPosition(LatLng latLng, float direction);

    /**
     * 3D效果起作用
     */
    void set3D(boolean is3D);

    void selectRoute(NaviRoute route, boolean isManual);

    /**
     * Takes the same two lists as computeRouteLength plus an int level and returns a float.
     */
    public float estimateTravelTime(List<LatLng> list, List<RouteLineOption> list1, int level);

    void stopSimulateNavi();

    void simulateNavi();

    void setRouteDownloader(com.didi.navi.outer.json.RouteResponse routeDownloader);

    void setLayerVisibility(boolean visible, boolean bring);

    void setSoundEnabled(boolean sound);

    void setNaviStyle(NaviStyle naviStyle);

    void setMapView(MapView mapView);

    void removeFromMap();

    /**
     * 可用的多路线
     */
    @Deprecated
    void setMultipleRoutes(boolean isCanUseMultiRoutes);

    public void recoveryRouting();

    void setAutoChooseNaviRoute(boolean autoSwitch);

    void setCarMarkerBitmap(MarkerIcon carMarkerBitmap);

    void setCarMarkerIcon(MarkerIcon options);

    /**
     * 车标层级
     */
    void setCarMarkerZIndex(float zIndex);

    /**
     * 科大讯飞语音引擎
     */
    public void setKeDaXunFei(boolean keDaXunFei);

    public void arriveDestination();

    void bindMapView(MapView mapView);

    void pauseNavi();

    void setTestData(byte[] origin);

    void setTrafficEnabled(boolean enabled);

    void setViaPoints(List<LatLng> latLngList);

    boolean isRouteReady();

    String getVersion();

    /**
     * The four ints are unnamed here; NaviMap's method of the same name labels its four as left,
     * top, right and bottom.
     */
    void setNavigationLineMargin(int i, int i1, int i2, int i3);

    void setBusUserPoints(List<LatLng> userPoints);

    void setNavigationLineWidth(int width);

    void setSpeedUnit(int unit);

    void attachToMap(DidiMap map, boolean useDefaultResource);

    void zoomToLeftRoute(List<LatLng> routePoints, List<RouteLineOption> list, int padding);

    void setViewportPadding(int padding, int bottomPadding);

    void setLaneInfoVisible(boolean visible);

    int getRecentlyPassedIndex();

    void setZoomLevel(int zoomLevel);

    LatLng getCarPosition();

    int getNaviBarHight();

    boolean setPassPointNavMode(int recommendId);

    void setOffRouteEnable(boolean isEnable);

    void applyMapConfig(MapConfig mapConfig);

    /**
     * Unlike getRemainingTime, it takes no argument and returns a long rather than an int.
     */
    long getRemainTime();

    void setDestinationPosition(LatLng destinationPosition);

    boolean isSimulating();

    boolean isPaused();

    boolean forcePassNext();

    void setTrafficForPushListener(TrafficPushListener mTrafficPushListener);

    void setTrafficDataForPush(byte[] eventTrafficByte);

    void setMarkerOvelayVisible(boolean visible);

    void applySettings(NaviSettings naviMapInfo);

    void addObserver(GpsPointProvider gpsPointProvider);

    /**
     * A single-method callback, so a lambda can be passed to planRoute; this interface fixes no
     * range for the float it receives.
     */
    public static interface ProgressListener {
        void onProgress(float progress);
    }

    /**
     * Registered through setRouteCalcListener. Each call pairs a success flag with a NaviRoute, so
     * callers should read the flag before relying on the route.
     */
    public static interface RouteCalcListener {
        void onRouteCalculated(boolean success, NaviRoute route);
    }

    void setRouteCalcListener(RouteCalcListener listener);

    void setNightModeEnable(boolean nightEnable);

    void clearRoute();
}
