/*
 * Two counters, both starting at zero.
 */
package route.guidance;

public class RouteStats {

    public int startCount = 0;
    public int endCount = 0;
}
