// Stand-in for the navigation SDK driver route request model.
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
}
