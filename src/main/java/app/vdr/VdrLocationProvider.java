/*
 * Abstract location engine API with one lazily created, process-wide instance. Callers get the
 * instance and configure it with setMode, setPriority, setSceneName and setLinkInfo. They feed it
 * system fixes and FLP fixes, and control it with start, stop and isRunning. Subclasses supply the
 * behaviour.
 */
package app.vdr;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didi.vdr.entity.FLPPosition;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didi.vdr.v2p.DidiVDRLocationProvider;

import java.util.Map;

/**
 * 提供vdr能力
 */
public abstract class VdrLocationProvider {

    public static final int MODE_ZERO_B = 0;
    public static final int MODE_ONE_B = 1;
    public static final int MODE_TWO_B = 2;

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads only a fully
     * constructed object.
     */
    public static volatile VdrLocationProvider instance = null;

    public final static boolean useEskf = false;

    /**
     * The first call builds a DidiVDRLocationProvider on the application context, so an Activity
     * passed in is not kept alive. Later calls return that same instance and ignore their
     * arguments.
     */
    public static VdrLocationProvider getInstance(Context context, Handler workHandler, boolean initInPostDelay) {
        if (instance == null) {
            synchronized (VdrLocationProvider.class) {
                if (instance == null) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    instance = new DidiVDRLocationProvider(context.getApplicationContext(), workHandler);
                }
            }
        }
        return instance;
    }

    /**
     * 设置参数
     */
    @Deprecated
    public abstract void setConfig(boolean debuggable, Map<String, String> configs);

    public abstract void start();

    public abstract void stop();

    public abstract void onSystemLocation(Location raw);

    /**
     * 设置 FLP 定位结果
     */
    public void onFlpPosition(FLPPosition position) {

    }

    /**
     * 获取最新位置
     */
    public DidiVDRLocation getLastLocation() {
        // Returns null unless a subclass overrides it; the base onFlpPosition is likewise a no-op.
        return null;
    }

    public abstract void setMode(int mode);

    public abstract void setPriority(int priority);

    /**
     * 设置场景
     */
    public abstract void setSceneName(String sceneName);

    /**
     * 设置linkInfo
     */
    public abstract void setLinkInfo(VDRLinkInfo linkInfo);

    @Deprecated
    public abstract void setLocationListener(VdrLocationListener locationListener);

    /**
     * 废弃接口
     */
    @Deprecated
    public abstract void setGeoPoints(GeoPoint[] geoPoint);

    /**
     * SDK 是否在运行中
     */
    public abstract boolean isRunning();
}
