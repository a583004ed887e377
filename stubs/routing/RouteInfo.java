// Stand-in for the navigation SDK routing model RouteInfo.
package routing;

public class RouteInfo {
}
