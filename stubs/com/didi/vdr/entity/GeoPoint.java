// Stand-in for the VDR engine's geographic point.
package com.didi.vdr.entity;

public class GeoPoint {
}
