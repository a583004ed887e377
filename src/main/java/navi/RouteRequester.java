/*
 * Declares a route source whose request turns a start point, end point, way points and traffic
 * event into a RouteResponse. It also declares cancel, release and getRouteShape.
 */
package navi;

import navigation.RouteShape;
import navigation.StartPoint;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteResponse;

import java.util.List;

public interface RouteRequester {
    RouteResponse request(StartPoint startPoint, LatLng endPoint, List<LatLng> wayPoints, TrafficEventInfo trafficEventInfo);

    void cancel();

    void release();

    RouteShape getRouteShape();
}
