// Stand-in for the navigation SDK route request parameters.
package com.didi.navi.outer.json;

public class RouteParam {
}
