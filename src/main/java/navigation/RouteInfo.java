/*
 * Read-only view of one planned route: its point geometry, segments and sub-segments, way points,
 * origin and destination, length, duration and distance, traffic and congestion, intersections,
 * events and text labels. The one mutator, setRouteShape, takes a custom RouteShape supplying
 * replacement points and way points.
 */
package navigation;

import androidx.annotation.Nullable;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

public interface RouteInfo {

    /**
     * 获取路线点集
     */
    ArrayList<LatLng> getPoints();

    /**
     * 获取分段
     */
    ArrayList<routedata.RouteSegment> getSegments();

    /**
     * 得到所有的经停点
     */
    List<NavigationNodeDescriptor> getWayPoints();

    /**
     * 自定义路线设置
     *
     * @param shape
     */
    void setRouteShape(RouteShape shape);

    ArrayList<Integer> getIndexes();

    /**
     * 获取起点
     */
    LatLng getOrigin();

    /**
     * 获取终点
     */
    LatLng getDestination();

    /**
     * 路线当前到达位置
     */
    LatLng getCurrentPosition();

    LatLng getAnchorPoint();

    int getValueAt(int position);

    long getElapsed();

    /**
     * 获取路段的长度
     */
    int getLength();

    /**
     * 获取预计时间
     */
    int getDuration();

    /**
     * 获取拥堵程度
     */
    int getCongestion();

    /**
     * 获取路线所有的详细路口事件
     */
    List<RouteIntersectionInfo> getIntersections();

    /**
     * 是否是高速
     */
    boolean isHighway();

    /**
     * 获取路线所有的红绿灯个数
     */
    int getLightCount();

    /**
     * 获取路线所有的收费站个数
     */
    int getTollCount();

    /**
     * 得到一个路线的详细事件
     */
    RouteEvents.Event getEventAt(int index);

    /**
     * 得到一个路线所有的事件个数
     */
    int getCount();

    /**
     * 是否有效
     */
    boolean isValid();

    /**
     * 是否是主动更换的路线
     */
    boolean isReroute();

    boolean isRecommended();

    /**
     * 得到当前的状态
     */
    LineStatus getLineStatus();

    String getTag();

    String getCity();

    /**
     * 得到一个路段的路段名称
     */
    public String getRoadName();

    String getLabel();

    String getDescription();

    /**
     * 得到一个路线段的地图分段
     */
    List<RouteSectionWithName> getSections();

    /**
     * May return null, so callers must check the result before using it.
     */
    @Nullable
    routedata.SpecialInfo getSpecialInfo();

    long getDistance();

    byte[] getExtendData();

    /**
     * 得到规划路线的路线ID
     */
    String getRouteId();

    String getHint();

    /**
     * 获取规划结果的最下层子段
     *
     * @return 最下层子段规划结果
     */
    ArrayList<routedata.RouteSegment> getSubSegments();

    /**
     * 获取摘要信息
     */
    RouteEvents.Event getSummary();

    int getLevel();

    /**
     * 获取路线融合规则标记
     */
    String getRouteTag();

    /**
     * Per-section traffic status, complementing the single overall value from getCongestion.
     */
    List<traffic.TrafficStatusInfo> getTrafficStatus();

    /**
     * 获取气泡
     *
     * @return 气泡列表
     */
    @Nullable
    List<ClickBlockBubbleParam> getBubbles();

    /**
     * 获取路线信息
     */
    String getNote();

    String getAvoidEventId();

    int getTime();

    byte[] getTrafficEvent();

    /**
     * May return null, as can getSpecialInfo and getBubbles.
     */
    @Nullable
    FutureTrafficDescriptor getFutureTraffic();

    /**
     * A List of points, separate from getPoints, which returns an ArrayList.
     */
    List<LatLng> getRoutePoints();

    /**
     * 获取更新时间
     */
    long getUpdateTime();

    List<String> getWarnings();
}
