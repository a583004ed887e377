// Stand-in for the common map SDK's map: no drawing; a camera move (animated or not) takes effect
// at once, and the last move is kept for callers that ask.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.LatLng;

public class Map {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private CameraPosition position = new CameraPosition(new LatLng(0, 0), 15);
    public CameraUpdate lastUpdate;
    public int lastDurationMs = -1;

    public void stopAnimation() {
    }

    public void moveCamera(CameraUpdate update) {
        lastUpdate = update;
        lastDurationMs = 0;
        apply(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        lastUpdate = update;
        lastDurationMs = durationMs;
        apply(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    private void apply(CameraUpdate update) {
        position = new CameraPosition(update.target, update.zoom != null ? update.zoom : position.zoom);
    }

    public CameraPosition getCameraPosition() {
        return position;
    }
}
