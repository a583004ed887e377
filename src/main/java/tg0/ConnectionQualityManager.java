/*
 * Turns throughput samples into a connection quality level and tells registered listeners when
 * that level changes. onSample converts each sample to kbps and feeds it to a
 * GeometricMovingAverage, and qualityFor maps the average onto four bands. A new level is
 * committed only after it has held over several samples and the average has cleared the current
 * band by a hysteresis margin. getInstance returns one shared instance held by a nested holder
 * class. Sampling, listener changes and the getters synchronize on that instance.
 */
package tg0;

import connectionclass.ConnectionQuality;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class ConnectionQualityManager {

    public static final double HYSTERESIS_LOWER = 0.8;
    public static final double HYSTERESIS_UPPER = 1.25;
    public static final long MIN_SPEED_KBPS = 10L;

    public static final int BITS_PER_BYTE = 8;

    public GeometricMovingAverage estimator;
    /**
     * Set when the estimated level first differs from currentQuality and cleared on commit or when
     * the estimate moves to yet another level.
     */
    public volatile boolean pendingChange;
    /**
     * Counts samples taken while a change is pending; set back to 1 after a commit or restart.
     */
    public int streakCount;
    public static final int GOOD_THRESHOLD_KBPS = 2000;
    public static final double SMOOTHING_FACTOR = 0.05;
    public static final int POOR_THRESHOLD_KBPS = 150;
    public static final long HOLD_TIME_MS = 20L;
    public AtomicReference<ConnectionQuality> currentQuality;
    public ArrayList<QualityListener> listeners;
    public static final double CONFIRM_COUNT = 5.0;
    /**
     * Null until the first pending change, which is always set before pendingChange becomes true.
     */
    public AtomicReference<ConnectionQuality> pendingQuality;
    public static final int MODERATE_THRESHOLD_KBPS = 550;

    public static class InstanceHolder {
        public static final ConnectionQualityManager INSTANCE = new ConnectionQualityManager();
    }

    public interface QualityListener {
        void onQualityChanged(ConnectionQuality quality);
    }

    public ConnectionQualityManager() {
        estimator = new GeometricMovingAverage(SMOOTHING_FACTOR);
        pendingChange = false;
        currentQuality = new AtomicReference<>(ConnectionQuality.UNKNOWN);
        listeners = new ArrayList<>();
    }

    public static ConnectionQualityManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public synchronized void removeListener(QualityListener listener){
        if(listener != null){
            listeners.remove(listener);
        }
    }

    public synchronized ConnectionQuality getEstimatedQuality() {
        if(estimator == null){
            return ConnectionQuality.UNKNOWN;
        }
        // Before any sample the average is -1, which qualityFor maps to UNKNOWN.
        return qualityFor(estimator.getAverage());
    }

    public void reset() {
        if(estimator != null) {
            estimator.reset();
        }
        currentQuality.set(ConnectionQuality.UNKNOWN);
    }

    public synchronized void onSample(long bytes, long micros) {
        // Skipping zero durations avoids dividing by zero.
        if (micros == 0) {
            return;
        }

        // Bits per microsecond times 1000 is kbps; for example, 1000 bytes in 1000 µs gives 8000.
        double speed = (bytes * 1.0 / micros) * BITS_PER_BYTE * 1000;

        // Speeds under 10 kbps never reach the average.
        if (speed < MIN_SPEED_KBPS) {
            return;
        }

        estimator.update(speed);

        if (pendingChange) {
            streakCount++;

            // Restart counting
            if (getEstimatedQuality() != pendingQuality.get()) {
                pendingChange = false;
                streakCount = 1;
            }

            // Commit quality change
            if (streakCount >= CONFIRM_COUNT && isOutsideBand()) {
                pendingChange = false;
                streakCount = 1;
                currentQuality.set(pendingQuality.get());
                notifyListeners();
            }

        } else if (currentQuality.get() != getEstimatedQuality()) {
            // We need to wait for multiple confirmations of the quality change
            pendingChange = true;
            pendingQuality = new AtomicReference<>(getEstimatedQuality());
        }
    }

    // True when the average has left the current quality's band by more than the hysteresis margin.
    public final boolean isOutsideBand() {
        // Current quality MODERATE spans 150 to 550 kbps: an average of 700 exceeds 550 × 1.25 =
        // 687.5 and counts, 600 does not; going down it must fall below 150 × 0.8 = 120.
        if(estimator == null ) return false;

        double target;
        double lower;
        double upper;

        switch (currentQuality.get()) {
            case POOR:
                lower = 0;
                upper = POOR_THRESHOLD_KBPS;
                break;

            case MODERATE:
                lower = POOR_THRESHOLD_KBPS;
                upper = MODERATE_THRESHOLD_KBPS;
                break;

            case GOOD:
                lower = MODERATE_THRESHOLD_KBPS;
                upper = GOOD_THRESHOLD_KBPS;
                break;

            case EXCELLENT:
                lower = GOOD_THRESHOLD_KBPS;
                upper = Float.MAX_VALUE;
                break;

            default:
                // From UNKNOWN there is no band to clear, so only the streak is needed.
                return true;
        }

        target = estimator.getAverage();
        if (target > upper) {
            if (target > upper * HYSTERESIS_UPPER) {
                return true;
            }

        } else if (target < lower * HYSTERESIS_LOWER) {
            return true;
        }

        return false;
    }

    public synchronized double getEstimatedSpeed() {
        // Returns -1 both when there is no estimator and before the first sample.
        return estimator == null ? -1 : estimator.getAverage();
    }

    /**
     * Bands are half-open: 149.9 gives POOR, 150 gives MODERATE and 2000 gives EXCELLENT.
     */
    public final ConnectionQuality qualityFor(double speed) {
        if (speed < 0) return ConnectionQuality.UNKNOWN;
        if (speed < POOR_THRESHOLD_KBPS) return ConnectionQuality.POOR;
        if (speed < MODERATE_THRESHOLD_KBPS) return ConnectionQuality.MODERATE;
        if (speed < GOOD_THRESHOLD_KBPS) return ConnectionQuality.GOOD;
        return ConnectionQuality.EXCELLENT;
    }

    public synchronized ConnectionQuality addListener(QualityListener listener){
        if(listener != null){
            listeners.add(listener);
        }
        // The caller gets the current level at once rather than waiting for the next change.
        return currentQuality.get();
    }

    public final void notifyListeners() {
        // Called from onSample, so each listener runs on the sampling thread while the instance
        // monitor is held.
        for(int index = 0, size = listeners.size(); index < size; index++){
            QualityListener listener = listeners.get(index);
            listener.onQualityChanged(currentQuality.get());
        }
    }

}
