/*
 * Location provider that forwards only raw Android fixes to a listener. onLocation copies each fix
 * and passes its coordinates through CoordConverter. It writes the converted longitude and
 * latitude back and hands the copy to onLocationChanged. Every other provider callback does
 * nothing, isNlpEnabled reports false and getVdrLinkInfo returns null, while status is stored and
 * returned as a plain int that starts at -1.
 */
package location;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import coord.CoordConverter;
import flplog.FlpLog;

import java.util.Map;

public class DefaultFlpProvider extends FlpProviderBase {
    /**
     * Set through setListener; while it is null, onLocation drops every fix.
     */
    public FlpLocationListener listener;
    /**
     * Stays -1 until setStatus is called; onStatusUpdate does not change it.
     */
    public int status = -1;
    @Override
    public void setLogger(FlpLogger logger) {
        // Writes a static field, so the logger is shared by every provider instance rather than
        // held by this one.
        com.didi.flp.utils.LogUtils.logger = logger;
    }

    @Override
    public void setListener(FlpLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void onStatusUpdate(int status) {

    }

    @Override
    public void setSink(LocationSource.LocationSink sink) {

    }

    @Override
    public void onLocation(Location location) {
        if (listener != null) {
            Location copy = null;
            // On API 25 and below a failed copy is caught and logged to FlpLog, leaving copy null
            // so the fix is skipped; on newer releases the copy is made without a guard.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                try {
                    copy = new Location(location);
                } catch (Exception e) {
                    FlpLog.getInstance().write("cloneLocation fail:" + e.getMessage());
                }
            } else {
                copy = new Location(location);
            }

            if (copy != null) {
                double lon = copy.getLongitude();
                double lat = copy.getLatitude();
                double height = copy.getAltitude();
                // Converted values go only into the copy, never into the Location passed in.
                // Altitude is passed to the converter, but only indexes 0 and 1 of its result are
                // written back.
                double[] gcj = CoordConverter.convert(lon, lat, height);
                copy.setLongitude(gcj[0]);
                copy.setLatitude(gcj[1]);
                listener.onLocationChanged(copy);
            }
        }
    }

    @Override
    public void onGeoPoints(GeoPoint[] geoPoints) {

    }

    @Override
    public void onVdrBConfig(boolean enable, Map<String, String> config) {

    }

    @Override
    public void onVdrBInfo(String type) {

    }
    @Override
    public void onNlpRequest(long nlp) {

    }

    @Override
    public boolean isNlpEnabled() {
        return false;
    }

    @Override
    public void onVdrStatic() {

    }

    @Override
    public void onSyncStatus(int gpsId) {

    }

    @Override
    public void onVdrLinkInfo(VDRLinkInfo vdrLinkInfo) {

    }

    @Override
    public VDRLinkInfo getVdrLinkInfo() {
        return null;
    }

    @Override
    public void onRawData(byte[] rawData) {

    }

    @Override
    public void onLineCount(long[] packageConfig, long count) {

    }

    @Override
    public void onFusionInterval(int interval) {

    }

    @Override
    public void onNmeaMessage(long timestamp, String nmea) {

    }

    @Override
    public void onFusionLocation(Location location) {

    }

    @Override
    public void onEvent(int event, String message, String data) {

    }

    @Override
    public void onWifiLocation(DidiWifiLocation wifiLocation) {

    }

    @Override
    public void onGpsStatus(GpsStatus gpsStatus, long hdpos) {

    }

    @Override
    public void onGnssStatus(GnssStatus status, long hdpos) {

    }

    @Override
    public void onNormalInterval() {

    }

    @Override
    public void onHdopLimit(int nMinch) {

    }

    @Override
    public void onNormalMode() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public int getStatus() {
        return status;
    }
}
