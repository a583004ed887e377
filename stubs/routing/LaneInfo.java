// Stand-in for the navigation SDK routing model LaneInfo.
package routing;

public class LaneInfo {
}
