// Stand-in for the navigation SDK routing model RouteAlert.
package routing;

public class RouteAlert {
}
