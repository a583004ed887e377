// Stand-in for the navigation engine's guidance route: its time, length, id, points and traffic.
package guidance;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import traffic.TrafficSection;

public class GuidanceRoute {
    public final int eta;
    public final int distance;
    public String routeId;
    public int ret;
    public final List<LatLng> points = new ArrayList<>();
    public final List<TrafficSection> trafficItems = new ArrayList<>();
    public final List<Integer> trafficData = new ArrayList<>();

    public GuidanceRoute(int eta, int distance) {
        this.eta = eta;
        this.distance = distance;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteId() {
        return routeId;
    }
}
