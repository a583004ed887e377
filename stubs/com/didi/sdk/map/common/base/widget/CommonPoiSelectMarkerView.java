// Stand-in for the map SDK's POI select marker view.
package com.didi.sdk.map.common.base.widget;

public class CommonPoiSelectMarkerView {
    public interface OnSelectFinishListener {
        void onFinish();
    }
}
