/*
 * Callback for location results and integer status codes, registered through
 * VdrLocationProvider.setLocationListener.
 */
package app.vdr;

import com.didi.vdr.entity.DidiVDRLocation;

public interface VdrLocationListener {

    void onLocationChanged(DidiVDRLocation safeViewDRRawLocation);

    void onStatusChanged(int statusCode);
}
