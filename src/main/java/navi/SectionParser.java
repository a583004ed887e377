/*
 * Single-method contract that turns a route response string into a list of RouteSegment objects.
 */
package navi;

import java.util.List;

public interface SectionParser {
    List<RouteSegment> parse(String routeResponse);
}
