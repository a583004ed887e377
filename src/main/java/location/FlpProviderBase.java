/*
 * Declares, with no fields and no method bodies, everything a fused-location provider must accept.
 * That means wiring setters for logger, listener and sink, a status value, and a stream of
 * location, VDR, NLP, Wi-Fi, NMEA, GNSS and mode callbacks. Nothing here stores or checks
 * anything, so all state, threading and call order belong to the subclasses.
 */
package location;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

/** The contract of a fused-location provider that the FLP engine feeds. */
public abstract class FlpProviderBase {
    public abstract void setLogger(FlpLogger logger);
    public abstract void setListener(FlpLocationListener listener);
    /**
     * setStatus, onStatusUpdate and getStatus are separate hooks that the base class does not tie
     * together. A subclass decides whether an update changes what getStatus returns.
     */
    public abstract void setStatus(int status);
    public abstract void onStatusUpdate(int status);
    public abstract void setSink(LocationSource.LocationSink sink);
    public abstract void onLocation(Location location);
    public abstract void onGeoPoints(GeoPoint[] geoPoints);
    public abstract void onVdrBConfig(boolean enable, Map<String, String> config);
    public abstract void onVdrBInfo(String type);
    public abstract void onNlpRequest(long nlp);
    public abstract boolean isNlpEnabled();
    public abstract void onVdrStatic();
    public abstract void onSyncStatus(int gpsId);
    public abstract void onVdrLinkInfo(VDRLinkInfo vdrLinkInfo);
    public abstract VDRLinkInfo getVdrLinkInfo();
    public abstract void onRawData(byte[] rawData);
    public abstract void onLineCount(long[] packageConfig, long count);
    public abstract void onFusionInterval(int interval);
    public abstract void onNmeaMessage(long timestamp, String nmea);
    public abstract void onFusionLocation(Location location);
    public abstract void onEvent(int event, String message, String data);
    public abstract void onWifiLocation(DidiWifiLocation wifiLocation);
    /**
     * A subclass must handle both GNSS status forms, the older GpsStatus and the GnssStatus type
     * from API level 24, each with an extra hdpos long.
     */
    public abstract void onGpsStatus(GpsStatus gpsStatus, long hdpos);
    public abstract void onGnssStatus(GnssStatus status, long hdpos);
    public abstract void onNormalInterval();
    public abstract void onHdopLimit(int nMinch);
    public abstract void onNormalMode();
    public abstract void onPause();
    public abstract int getStatus();
}
