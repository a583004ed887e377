/*
 * Listener for location updates: status changes and FLPLocation must be implemented, while the
 * Location and DLocation callbacks do nothing by default.
 */
package location;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public interface FlpLocationListener {

    void onStatusChanged(int statusCode);

    default void onLocationChanged(Location location) {

    }

    default void onDLocationChanged(DLocation dLocation) {

    }

    void onFlpLocation(FLPLocation location);
}
