/*
 * A BaseView that also exposes the Android context, the map view and the main view.
 */
package s8;

import android.content.Context;

import com.didi.map.outer.map.MapView;

import mvp.BaseView;

public interface DriverView<T> extends BaseView<T> {
    Context getContext();
    MapView getMapView();
    com.didi.nav.sdk.MainView getMainView();
}
