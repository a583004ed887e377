/*
 * Contract for a map screen that callers drive. start and stop bracket its use, a center marker
 * and lists of POI markers are placed and cleared, and a POI can be selected or shown in detail.
 * Bubbles are looked up by their class and a name. Readiness has two separate checks, isLoaded and
 * isMapReady.
 */
package mapview;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MarkerIcon;
import com.didi.sdk.map.common.base.MapListener;
import com.didi.sdk.map.common.base.bubble.Bubble;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import mapmarker.MapMarkerInfo;

public interface MapViewController {

    boolean isLoaded();

    void setBubbleCallback(MapListener callback);

    void setTitle(String title);

    void setListener(MapListener listener);

    /**
     * zoom is a boxed Float, so callers can pass null. animated and needLocate are independent
     * flags.
     */
    void showCenterMarker(LatLng latLng, String pinholeBubbleName, MarkerIcon centerIcon, boolean animated, boolean needLocate, Float zoom);

    boolean isMapReady();


    void showPoiMarkers(MarkerIcon emptyIcon, LatLng center, List<MapMarkerInfo> marker);

    void clearMarkers();

    void showPoiDetail(RpcPoi rpcPoi, String source);

    void setLoading(boolean isLoading);

    <T extends Bubble> T findBubble(Class<T> clazz, String bubbleName);

    void selectPoi(RpcPoi rpcPoi);

    boolean isInMapBounds(LatLng latLng);

    void start();

    void stop();
}
