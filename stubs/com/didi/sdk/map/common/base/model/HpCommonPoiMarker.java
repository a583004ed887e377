// Stand-in for the map SDK's POI marker: no animation, so a select finishes at once.
package com.didi.sdk.map.common.base.model;

import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;

public class HpCommonPoiMarker {
    public void startSelect(CommonPoiSelectMarkerView.OnSelectFinishListener listener) {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
