package navigation;

/** A route handed to a RouteCallback. */
public class RouteResult {
}
