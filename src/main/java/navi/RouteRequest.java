/*
 * Mutable holder for route geometry and segments, named sections, smoothed and via points, and the
 * route's index and progress counters.
 */
package navi;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteRequest {
    /**
     * routeIndex starts at this value, which lies below every valid list index.
     */
    public static final int INVALID_INDEX = -1;
    public ArrayList<LatLng> points;
    public ArrayList<RouteSegment> segments;
    public ArrayList<RouteSectionWithName> sectionNames = new ArrayList<>();
    public ArrayList<LatLng> smoothPoints = new ArrayList<>();
    public ArrayList<LatLng> viaPoints = new ArrayList<>();
    public int routeStrategy;
    public ArrayList<Long> segmentIds = new ArrayList<>();
    public String routeName;
    public boolean isValid = false;
    public int routeIndex = INVALID_INDEX;
    public LatLng startPoint = null;
    public int currentIndex = 0;
    public int passedCount = 0;
}
