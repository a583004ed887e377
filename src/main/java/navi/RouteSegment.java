/*
 * Holds one route segment: end coordinates, start and end indices, distance, and type and
 * roadClass, both starting at 0.
 */
package navi;

import com.didi.map.outer.model.LatLng;

public class RouteSegment {
    public LatLng startPoint;
    public LatLng endPoint;
    public int startIndex;
    public int endIndex;
    public int distance;
    public int type = 0;
    public int roadClass = 0;
}
