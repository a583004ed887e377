/*
 * Boxed sequence number that defaults to 0, so it starts non-null.
 */
package route.guidance;

/** An item of a route, in sequence order. */
public class RouteItem {
    public Integer sequence = 0;
}
