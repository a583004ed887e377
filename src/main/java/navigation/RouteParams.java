package navigation;

/** The parameters a route was planned with. */
public class RouteParams {
}
