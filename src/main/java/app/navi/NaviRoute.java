/*
 * Adapts a guidance route to the NavRoute interface by holding it in a public field.
 */
package app.navi;

import guidance.GuidanceRoute;
import navigation.NavRoute;

/** A navigation route backed by a guidance route. */
public class NaviRoute implements NavRoute {
    public final GuidanceRoute guidanceRoute;

    public NaviRoute(GuidanceRoute guidanceRoute) {
        this.guidanceRoute = guidanceRoute;
    }
}
