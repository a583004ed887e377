/*
 * Plain holder for one route's raw byte payload, its RouteParams, origin, way points, destination,
 * heading, speed, name, width and height.
 */
package navi;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class NaviRouteInfo {
    public byte[] payload = null;
    public navigation.RouteParams routeParams;
    public LatLng origin;
    public List<LatLng> waypoints;
    public LatLng destination;
    public float heading;
    public float speed;
    public String name;
    public int width;
    public int height;
}
