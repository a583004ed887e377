// Stand-in for the map engine point type.
package com.didi.map.core.point;

public class GeoPoint {
}
