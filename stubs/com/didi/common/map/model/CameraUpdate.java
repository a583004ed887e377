// Stand-in for the common map SDK's camera move: a target and, optionally, a zoom.
package com.didi.common.map.model;

public class CameraUpdate {
    public final LatLng target;
    public final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
