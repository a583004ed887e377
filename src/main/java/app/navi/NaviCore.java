/*
 * Declares the single contract a navigation engine implementation must fulfil, covering route
 * lookups keyed by long route ids, lifecycle and state queries, GPS and simulation input, listener
 * registration, and voice and display switches. No method has a body, so this interface fixes no
 * call order, shared state or threading. Callers depend only on these signatures, and any class
 * implementing it decides how the calls relate to each other.
 */
package app.navi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.core.engine.car.CarInfo;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.RouteDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.NavListener;
import navigation.GpsPointProvider;
import navigation.StatusListener;
import navigation.TtsListener;
import traffic.TrafficSection;

/**
 * Every method is abstract, so a concrete implementation must supply all of them before it
 * compiles. Several parameter and return types are written with package-qualified names such as
 * guidance.GuidanceRoute and routeinfo.RouteInfo.Summary instead of imports, so changing one of
 * those packages means editing these signatures directly.
 */
public interface NaviCore {
  void setPassPointNavMode(int mode);

  boolean checkRoute(
      guidance.GuidanceRoute route, boolean hasTraffic, int curPassPointIndex);

  int getLinkIndex(long link);

  boolean setDayNight(boolean isDayMode);

  String getRouteText(long routeId);

  NaviRoute getRoute(long routeId);

  boolean isSimulating();

  void setDefaultRouteDownloader(RouteDownloader downloader);

  void startNavi();

  int getDistanceBetween(LatLng point1, LatLng point2);

  void setNGVoicePlayMode(int ngVoicePlayMode);

  /**
   * The byte array and its length are passed separately, so the signature lets an implementation
   * read fewer bytes than the array holds. gpsCoord and needTrafficInfo are plain ints rather than
   * enums or booleans, so any int value type-checks.
   */
  void feedGpsData(byte[] data, int len, int gpsCoord, int needTrafficInfo);

  String getEngineName();

  void clearCache();

  void updateRoute(NaviRoute guidanceRoute, boolean clearRouteTrafficInfo);

  void arriveDestination();

  void setDataDir(String dataDir);

  boolean isRunning();

  List<Long> getAllRouteIds();

  /**
   * Returns the concrete ArrayList type rather than List, so every implementation must produce an
   * ArrayList or a subclass of it.
   */
  ArrayList<TrafficSection> getTrafficItems();

  void clearTrafficInfo();

  /**
   * Java passes arrays by reference, so an implementation can write into segIndex and offset and
   * the caller sees those values as well as the int return. The interface fixes no array length.
   */
  int queryRouteRange(long routeId, int pointIndex, int[] segIndex, int[] offset);

  void setElectriEyesPictureEnable(boolean isElectriEyesPictureEnable);

  List<Long> getRouteIdList();

  void stopNavi();

  void setGpsEnabled(boolean onoff);

  void setVoiceDir(String voiceDir);

  void setTrafficRouteItems(List<com.didi.navi.outer.json.TrafficRouteData.Item> trafficItems);

  void selectRoute(guidance.GuidanceRoute route, int routeCount);

  void setRouteTags(long routeId, List<RouteTagKey> tags);

  void simTickCountIncrease();

  List<LatLng> getRoutePoints();

  int getPointIndex(int radius, LatLng latLng);

  guidance.GuidanceRoute getMainRoute();

  int getTurnIndex(int segIndex);

  /**
   * Each end of the simulated stretch is given as a segment index plus a double percentage, and
   * segmentIndexes is an array of open length. The signature places no range on any of these
   * values.
   */
  void setSimPoints(
      int startSegIndex,
      double startSegPercent,
      LatLng carPosition,
      int endSegIndex,
      double endSegPercent,
      LatLng centerPoint,
      int[] segmentIndexes);

  int getSegmentLength(int segIndex);

  void closeCurrentMJO();

  void setStatusListener(StatusListener listener);

  void setStartTime(long startTime);

  void setMatchedRouteInfo(match.MatchedRouteParam matchedRouteInfo);

  /**
   * Unlike the other route-keyed methods, which take a long id, this one takes an int. A caller
   * holding a long id has to cast it, which drops the high bits of any value outside the int
   * range.
   */
  void SwitchToRoadType(int routeId, int roadType);

  void notifyError(int errCode, String message, int naviMode);

  void setOverSpeedListener(navigation.OverSpeedListener listener);

  void setCrossingEnlargePictureEnable(boolean isCrossingEnlargePictureEnable);

  String getRouteAddress(long routeId);

  navigation.NaviData.LinkInfo getLinkInfo(long link);

  RGGPSPoint_t getGpsPoint(long routeId);

  void setTrafficEvents(List<TrafficEventRoutePoint> list);

  long getNextRouteId();

  void setGuidePoints(List<com.didi.navi.outer.json.RouteOrder> guidePoints);

  String getRoadName(long routeId);

  List<routeinfo.RouteInfo.Segment> getRouteSegments(long routeId);

  void setSegmentIndexes(int[] interestIndexLit);

  guidance.GuidanceRoute getCurrentRoute();

  int getRouteDistance(long routeId);

  int getRouteStatus(long routeId);

  void setRouteVisible(boolean isVisible);

  void onLocationChanged(GpsPointProvider locationInfo, int navType, String debugInfo);

  @Nullable
  trafficinfo.RemainTrafficInfo getRemainTrafficInfo(int segmentIndex);

  void setSimTickCountCallBack(boolean on);

  void resetSimulator();

  void setCarInfo(CarInfo opengl_carInfo);

  int getTrafficCount(long routeId);

  String getRouteDesc(long routeId);

  void updateRouteFlags(long routeId, boolean highLight, boolean visible);

  int getRouteScore(guidance.GuidanceRoute route);

  void addRouteOrder(com.didi.navi.outer.json.RouteOrder slaveRouteOrder, long offsetDis);

  long getLatestRouteId();

  int getRouteProgress(long routeId);

  void setSpeedLimit(int speedLimit);

  void sendMessage(int what, Object obj);

  int getRecentlyPassedIndex();

  void sendActionToNG(int action);

  String getNGVoiceContent(int type);

  /**
   * Exposes an Android Context, which implementations of the other calls can use for platform
   * services.
   */
  Context getContext();

  void setTrafficDialogState(long routeId, boolean isShow);

  void setDidiDriverPhoneNumber(String phoneNumber);

  void setNavListener(NavListener listener);

  naviflag.NaviFlag getNaviFlag();

  void setDidiOrder(navigation.OrderInfo didiOrder);

  void setMuted(boolean mute);

  String getNaviContext();

  void setRerouteEnabled(boolean isRerouteEnabled);

  String getSessionId();

  routeinfo.RouteInfo.Bounds getRouteBounds(
      LatLng startPoint, LatLng relativePoint, LatLng relativePoint2, LatLng carPoint);

  int getRouteSegmentIndex(long routeId, int i);

  long getCurrentRouteId();

  /**
   * Both setters accept the same StatusListener type. The signatures alone do not say whether the
   * two listeners are stored separately or how events are split between them.
   */
  void setStatusListener2(StatusListener statusListener2);

  String getVersion();

  void setDynamicRouteState(boolean enabled);

  String getNaviState();

  void setDebug(boolean isDebug);

  /**
   * The length here is a long, whereas feedGpsData takes an int length for its byte array.
   */
  String decodeText(byte[] buffer, long len);

  void resetNavi();

  routeinfo.RouteInfo.Summary getRouteSummary();

  void setEventListener(navigation.NaviEventListener eventListener);

  float getTurnDistancePercent();

  long getRouteHandle();

  void onDestroy();

  void setRouteListener(CarStateListener carStateListener);

  void setKeDaXunFei(boolean needSwitches);

  void setNeedIncreasePlayPriority(boolean needIncrease);

  boolean playMannalVoice();

  @Nullable
  com.didi.hawiinav.core.enlarge.EnlargePicManager.PicInfo getEnlargePicInfo(@NonNull String imgId, boolean isLike);

  routeinfo.RouteInfo.Summary getSegmentInfo();

  int getRouteCount();

  boolean isRouteValid(long routeId);

  void setVoiceAssistantState(int state);

  routedata.RouteData getRouteData(long routeId);

  RouteDownloader getRouteDownloader();

  String getRouteTag(long routeId);

  void setNaviMode(int naviMode);

  void setRouteTrafficPoints(long routeId, List<TrafficEventRoutePoint> trafficEventRoutePoints);

  void setVoicePackage(String pkgPath);

  void setZoomLevel(int zoomLevel);

  void setMp3PkgDirName(String name);

  boolean isNavigating();

  void setTtsListener(TtsListener ttsListener);

  void setAutoZoom(boolean enableAutoZoom);

  /**
   * Returns a concrete HashMap keyed by boxed Long ids, so looking it up with a primitive route id
   * autoboxes the key.
   */
  HashMap<Long, routedata.RouteData> getRouteCache();

  void setRouteDownloader(RouteDownloader routeDownloader);

  void setCurrentRoute(guidance.GuidanceRoute route);

  void stopRecalc();

  List<routeinfo.RouteInfo.Link> getRouteLinks(long routeId);

  long getNaviDestinationId();

  void navPushData(int type, String data);

  match.MatchedRouteInfo getMatchedRouteInfo();

  List<NaviRoute> getRoutes();

  guidance.GuidanceRoute getGuidanceRoute();

  routeinfo.RouteInfo.State getRouteState();

  routeinfo.RouteInfo.Detail getRouteDetail(long routeId);
}
