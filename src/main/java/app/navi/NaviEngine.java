/*
 * Declares the navigation engine's operations: route lookup and state by long id, voice and
 * simulation control, traffic and guidance queries, and car position updates. Within these files,
 * BestViewParams calls getBestViewResult and getTrafficInfo and tolerates a null from either.
 */
package app.navi;

import com.didi.hawiinav.core.enlarge.EnlargeLoader;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGTemporaryVoiceTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoice_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.RouteJson;

import config.RouteConfig;
import guide.GuideData;
import match.MatchedRouteInfo;
import navigation.RouteData;
import traffic.RemainTrafficInfo;

import java.util.List;

public interface NaviEngine {
    NaviRoute getRoute(long id);
    int getRouteState(long id);
    long getCurrentRouteId();
    void closeCurrentMJO();
    void setRouteConfig(RouteConfig naviInfo, int state);
    List<NaviRoute> getRouteList();
    void setRouteRefresh(boolean refreshing);
    void setTrafficEventPoints(long routeId, List<TrafficEventRoutePoint> pointEvents);
    void setVoiceVolume(int stage);
    void setMuted(boolean muted);
    void resetNavi();
    String getRouteJson(long routeId);
    int getRouteLength(long pathId);
    boolean isRouteValid(long pathId);
    void setNaviMode(int naviSide);
    boolean isSimulating();
    void setRouteLocked(boolean locked);
    long getRouteHandleId();
    /**
     * BestViewParams reports the distance of the result as nextTurnDist and uses 0 when this
     * returns null.
     */
    GuideData.TurnInfo getTrafficInfo();
    RGGPSPoint_t getGpsPoint(long routeId);
    String getRouteName(long routeId);
    void setRouteTags(long routeId, List<RouteTagKey> tags);
    String getRouteSummary(long pathId);
    List<GuideData.TrafficEvent> getRouteTrafficEvents(long routeId);
    String getRouteTimeText(long pathId);
    void setRouteJsonList(List<RouteJson.Entry> routeJsonList);
    void resetSimulation();
    List<GuideData.RouteSegment> getRouteLanes(long pathId);
    List<LatLng> getRouteLatLngs();
    GuideData.GuideInfo getCurrentRouteInfo();
    /**
     * BestViewParams passes the car path's first four points in order. A null result makes it
     * return "{}". Of the result it reads only isInteract, bestVisionDist and interaction.
     */
    GuideData.BestView getBestViewResult(LatLng defaultCarPos, LatLng carPos, LatLng point3, LatLng point4);
    int getSimState();
    void setRouteFlags(long routeId, boolean isMain, boolean isDestination);
    EnlargeLoader.Result loadRouteResource(String routeJson, boolean isEnlarge);
    boolean isDayMode();
    void updateTurnInfo(int egroup, double uturnDistance, LatLng uturnPoint, int turnDistance, double turnPoint, LatLng outOfRoute, int[] turnData);
    String getTurnText(long routeId);
    GuideData.RouteBrief getRouteBrief(long pathId);
    int getVoiceState(int stage);
    GuideData.GuideInfo getNaviInfo();
    int getRouteIndex(long pathId, int lineId);
    int getRouteType(long routeId);
    void updateCarPosition(LatLng gpsPos, LatLng matchedPos, int index, double distance, int[] result);
    int getDistanceBetween(LatLng p1, LatLng p2);
    String getVoiceText();
    long getStartTime();
    List<Long> getAllRouteIds();
    MatchedRouteInfo getMatchedRouteInfo();
    String getNGVoiceContent(int stage);
    RemainTrafficInfo getRemainTrafficInfo(int id);
    float getTurnDistancePercent();
    int queryRouteData(long routeHandlerId, int digitalId, int[] values, int[] results);
    RouteData.Detail getRouteDetail(long routeId);
    String getNaviStatus();
    int getTurnIndex(int itemId);
    void navPushData(int dataId, String content);
    void pushVoiceData(byte[] voiceContent, int progress, int id, int voiceLength);
    int getRouteProgress(long routeId);
    boolean playMannalVoice();
    long getRouteTimestamp(long routeId);
    int getRouteScore(long routeId);
    String getEngineVersion();
    void sendActionToNG(int stage);
    boolean setDayNight(boolean isDay);
    void setDynamicRouteState(boolean state);
    void setMp3PkgDirName(String pkgDirName);
    void setNGVoicePlayMode(int mode);
    void setSimTickCountCallBack(boolean callback);
    void setTrafficDialogState(long routeId, boolean state);
    void setVoiceAssistantState(int state);
    void simTickCountIncrease();
    void fillRouteArray(long pathId, int[] points);
    void playTemporaryVoice(RGTemporaryVoice_t voiceArray);
    boolean checkRouteFlag(long pathId, int flag);
    void setTurnLevel(int level);
    void setVoiceType(int type);
    void setTemporaryVoiceType(RGTemporaryVoiceTypeEnum voiceType);
}
