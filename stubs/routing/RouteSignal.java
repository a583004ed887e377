// Stand-in for the navigation SDK routing model RouteSignal.
package routing;

public class RouteSignal {
}
