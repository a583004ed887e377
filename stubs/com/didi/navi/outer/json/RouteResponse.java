// Stand-in for the navigation SDK's route response.
package com.didi.navi.outer.json;

public class RouteResponse {
}
