// Stand-in for the navigation engine's traffic section of a route.
package traffic;

import com.didi.map.outer.model.LatLng;

public class TrafficSection {
    public int status;
    public LatLng startPoint;
    public LatLng endPoint;
    public int startIndex;
    public int endIndex;
}
