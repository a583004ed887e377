// Stand-in for the navigation map SDK's map view: a plain Android view, no map drawn.
package com.didi.map.outer.map;

import android.content.Context;
import android.view.View;

public class MapView extends View {
    public MapView(Context context) {
        super(context);
    }
}
