/*
 * Declares the map side of navigation: attaching a map, drawing and clearing routes, markers,
 * labels and traffic, camera and view-mode control, and lifecycle calls such as onDestroy and
 * stopNavi. BestViewParams reads getCarPath from it. The constants give the car marker asset name,
 * four view-mode codes and a default zoom level.
 */
package app.navi;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.DestinationAoi;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.MapProjection;
import com.didi.map.outer.model.MarkerBitmap;
import com.didi.map.outer.model.NaviCameraState;
import com.didi.map.outer.model.NaviOverlay;
import com.didi.map.outer.model.RouteLabelMarker;
import com.didi.navi.outer.navigation.NaviMissionListener;

import guide.GuideData;
import mapstate.MapState;
import navigation.NaviListener;
import navigation.NaviOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public interface NaviMapView {
    String CAR_MARKER_ICON = "navi_marker_location_new.png";
    /**
     * The view-mode codes are distinct: default 1, car 2, overview 3, free 4.
     */
    int VIEW_MODE_CAR = 2;
    int VIEW_MODE_DEFAULT = 1;
    int VIEW_MODE_FREE = 4;
    int VIEW_MODE_OVERVIEW = 3;
    int ZOOM_LEVEL_DEFAULT = 15;

    /**
     * Source retention means the compiler drops this annotation, and it declares no elements, so
     * it does not restrict which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewModeDef {
    }

    void attachMap(DidiMap map, boolean isEnlarge);

    void clearBestView();

    void clearCarMarker();

    void clearLabels();

    void clearMapState();

    void clearMarkers();

    void clearOverlay();

    void clearRoute();

    void clearTrafficEvents();

    void drawRoute(List<LatLng> pathList, List<NaviOverlay> colors, int width);

    List<Rect> getCollideRects();

    NaviCameraState getCameraPosition();

    /**
     * BestViewParams needs at least four points here; a null array or a shorter one makes it
     * return "{}".
     */
    LatLng[] getCarPath();

    LatLng getCarPosition();

    DidiMap getDidiMap();

    LatLng getMapCenter();

    @NonNull
    MapState getMapState();

    MapProjection getMapProjection();

    int getNaviBarHight();

    LatLng getMatchedPoint();

    RouteLabelMarker getLabelMarker(NaviRoute route, boolean inNight);

    LatLngBounds getRouteBounds(List<LatLng> bounds);

    List<NaviOverlay> getRouteOverlays();

    int getRouteCount();

    int getZoomLevel();

    void highLightAvoidJamMapLine(long drawId);

    void highlightRoute(long routeId, long drawId);

    void hideAllLabels();

    void hideAvoidJamSelectRouteScene();

    void hideCarMarker();

    void hideRouteLine();

    void hideRouteOverview();

    void hideTrafficLabel();

    boolean isAvoidMode();

    boolean isCameraEnabled();

    boolean isDefaultView();

    boolean isFollowing();

    boolean isInMapBounds(LatLng point);

    boolean isMapAnimating();

    boolean isMapLoaded();

    boolean isModeSupported(int targetId);

    boolean isRouteLocked();

    boolean isRouteVisible();

    void naviMissionDialogDisMiss();

    void naviMissionDialogShow(long routeId);

    void notifyBigShow(boolean show, float drawerScale);

    void notifyTrafficDialogShow(long routeId, boolean visible);

    void onDestroy();

    void refreshMap();

    void refreshRoute();

    void removeFromMap();

    void reset();

    void resetCamera();

    void resetDestination();

    void resetRoute();

    void resetView();

    void restoreMapState();

    void set3D(boolean use3D);

    void setAnimationEnabled(boolean enabled);

    void setAutoZoom(boolean autoZoom);

    void setAvoidBubbles(boolean visible, LableMarkerManager.BubblesSwitch bubblesSwitch);

    void setAvoidJamEnabled(boolean canAvoidJam);

    void setAvoidRoutes(int count, List<NavRouteAvoidInterInfo> piers);

    void setBestViewBounds(List<DidiMap.ViewBounds> bounds, Rect keepRect);

    void setBirdView(boolean birdView);

    void setBubbleVisible(boolean visible);

    void setBubblesEnabled(boolean enableBubble, LableMarkerManager.BubblesSwitch bubblesSwitch);

    void setCameraEnabled(boolean enable);

    void setCameraListener(NaviListener cameraChangeListener);

    void setCameraLocked(boolean locked);

    void setCameraMode(int cameraMode);

    void setCarDirectionVisible(boolean visible);

    void setCarIconPath(String iconPath);

    void setCarMarkerBitmap(MarkerBitmap descriptor);

    void setCarMarkerFixed(boolean fixed);

    void setCarMarkerVisible(boolean visible);

    void setCarMarkerZIndex(float zIndex);

    void setCarMode(int carMode);

    void setCarOverlayVisible(boolean visible);

    void setCarPosition(LatLng highLight);

    void setCarStyle(int carStyle);

    void setCarVisible(boolean visible);

    void setCompassEnabled(boolean enableCompass);

    void setCompassVisible(boolean visible);

    void setDebugView(boolean debugMode);

    void setDestinationAOI(DestinationAoi aoi);

    void setDestinationVisible(boolean visible);

    void setDidiMap(DidiMap map);

    void setDisplayRouteId(long routeHandlerId);

    void setElementsInDestBestView(Map<NaviOverlay, Integer> elementMap, boolean isBreak);

    void setFollowMode(boolean follow);

    void setFullScreen(boolean isFullScreen);

    void setGuideInfo(NaviPoi poi, String address);

    void setGuideTextVisible(boolean visible);

    void setGuidelineDest(LatLng point);

    void setLabelVisible(boolean visible);

    void setLandScapeView(boolean isLandScapeView);

    void setLogoVisible(boolean visible);

    void setMapRotationLocked(boolean disableRotate);

    void setMapClickable(boolean isClickable);

    void setMapEnabled(boolean enableGesture);

    void setMapGesture(boolean status);

    void setMapIcon(byte[] mapIcon);

    void setMapLabelVisible(boolean visible);

    void setMapListener(NaviOptions mapListener);

    void setMapLoadedCallback(DidiMap.MapLoadCallback mapLoadedCallback);

    void setMapOffset(int offsetY, int remainDistance);

    void setMapPadding(int top, int left, int right, int bottom);

    void setMapScale(float scale);

    void setMapVisibility(boolean visible);

    void setMarkerVisible(boolean visible);

    void setNaviBarVisible(boolean visible);

    void setNaviFixingProportion(float remainSizePercent, float remainDistance);

    void setNaviFixingProportion2D(float x, float y);

    void setNaviLineEnabled(boolean lineEnabled);

    void setNaviMissionListener(NaviMissionListener naviMissionListener);

    void setNaviPivot(float naviModeEnum, float mapSize);

    void setNavigationLineMargin(int mX, int mY, int markerToX, int markerToY);

    void setNavigationLineMargin3DOffset(int naviModeEnum, int screenWidth, int screenHeight,
            int centerOffset);

    void setNavigationLineWidth(int width);

    void setNightMode(boolean night);

    void setNorthUp(boolean isNorthUp);

    void setPitchEnabled(boolean enablePitch);

    void setRouteDetailVisible(boolean visible);

    void setRouteDisplay(boolean initEndMarker, boolean isBreak);

    void setRouteId(long routeId);

    void setRouteLabel(long drawId, int dataName);

    void setRouteLineEnabled(boolean routeLineEnable);

    void setRouteListener(NaviListener naviRouteListener);

    void setRouteName(long routeId);

    void setRouteNameVisible(boolean visible);

    void setRouteOverlay(List<LatLng> latLngs, List<NaviOverlay> colorList);

    void setRoutePoints(List<LatLng> latLngs);

    void setRouteRange(long routeHandlerId, long touchTime, int index);

    void setRouteStyle(int mapStyle, boolean isShowMarker);

    void setRouteVisible(boolean routeVisible);

    void setScaleVisible(boolean visible);

    void setSkewEnabled(boolean enabled);

    void setTiltEnabled(boolean enableTilt);

    void setTrafficEnabled(boolean enabled);

    void setTrafficEvents(List<GuideData.RouteSegment> debugRoutes);

    void setTrafficGuideBarn(double x, PointF y, PointF touchTime, double index);

    void setTrafficGuideIconState(boolean show);

    void setTrafficLightVisible(boolean trafficVisible);

    void setTrafficVisible(boolean trafficVisible);

    void setUseDefaultRes(boolean useDefaultRes);

    void setWaypointVisible(boolean visible);

    void showDestination();

    void showRouteLine();

    void showRouteOverview();

    void startAnimation();

    void stopAnimation();

    void stopNavi();

    void updateDefaultPosition(LatLng bearing, float e);

    void updateRoute(NaviRoute route, boolean isPickUp, boolean isAnimator);

    void updateRouteAvoidIconState(long to, int radian, boolean avoidable);

    void updateTrafficEvents(List<GuideData.RouteSegment> segments);

    void zoomAndOverview(List<NaviOverlay> overLays, int top, int left, int right, int bottom);

    void zoomToLeftRoute(List<LatLng> latLngList, List<NaviOverlay> routeOverlays);

    void zoomToLeftRoute2D();

    void zoomToNaviRoute();
}
