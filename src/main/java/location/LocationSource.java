/*
 * Abstract source that registers a sink. The sink receives timestamped Location fixes and takes a
 * BatchCallback, which receives timestamped NetLocation lists or an integer error code.
 */
package location;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

public abstract class LocationSource {
    public static final int TYPE_DEFAULT = 0;

    public abstract void register(LocationSink sink);

    public interface LocationSink {
        void onLocation(long timestamp, Location location);
        void setCallback(BatchCallback callback);
    }

    public interface BatchCallback {
        void onBatch(long timestamp, List<NetLocation> locations);
        void onError(int errCode);
    }

}
