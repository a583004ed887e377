/*
 * Relays data between two listener sets. Calls to setLocData fan out to every BtListener, and
 * calls to setBtData fan out to every LocListener, but only while running. Every public method
 * posts its work to one background HandlerThread. The listener sets and the running flag are
 * therefore changed only on that thread, in call order, and callers never block. start and stop
 * toggle running and notify the BtListeners. The spi.ServiceProvider annotation registers the
 * class as the LocTransfer implementation.
 */
package tf0;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import locapi.BtListener;
import locapi.LocListener;
import locapi.LocTransfer;
import locapi.Logger;

@spi.ServiceProvider(LocTransfer.class)
public class LocTransferImpl implements LocTransfer {

    /**
     * The thread starts in the constructor, and its looper runs every posted task in order.
     */
    public HandlerThread handlerThread;

    /**
     * The handler is assigned in the constructor. Each public method checks it and silently does
     * nothing while it is null.
     */
    public volatile Handler handler;

    /**
     * HashSet has no internal locking, which is why it is changed only from tasks on the handler
     * thread. equals and hashCode decide what counts as a duplicate.
     */
    public HashSet<BtListener> btListeners = new HashSet<>();

    public HashSet<LocListener> locListeners = new HashSet<>();

    /**
     * The methods in this class read and write the flag only on the handler thread.
     */
    public boolean running = false;

    public LocTransferImpl() {
        handlerThread = new HandlerThread("BTLOC_TRANSFER_INTERNAL_THREAD");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void start() {
        if (handler == null) {
            return;
        }
        // Posting rather than calling directly keeps start in order with the other calls. For
        // example, a listener added before start is already in the set when startInternal runs and
        // receives onStart.
        handler.post(new Runnable() {
            @Override
            public void run() {
                startInternal();
            }
        });
    }

    public final void startInternal() {
        LocLogger.info("[LocTransfer] startInternal --> isRunning:" + running);
        // A repeated start is ignored, so listeners get onStart once per stopped-to-running
        // change.
        if (running) {
            return;
        }
        running = true;
        // Only BtListeners hear about start and stop. LocListeners get no lifecycle callbacks.
        for (final BtListener listener : btListeners) {
            listener.onStart();
        }
    }

    @Override
    public void stop() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopInternal();
            }
        });
    }

    public final void stopInternal() {
        LocLogger.info("[LocTransfer] stopInternal --> isRunning:" + running);
        if (!running) {
            return;
        }
        running = false;
        for (final BtListener listener : btListeners) {
            listener.onStop();
        }
    }

    @Override
    public void addBtListener(final BtListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addBtListenerInternal(listener);
            }
        });
    }

    public final void addBtListenerInternal(BtListener listener) {
        // A duplicate add only logs and then falls through. While running, the already-registered
        // listener therefore receives onStart a second time.
        if (!btListeners.add(listener)) {
            LocLogger.warn("[LocTransfer] bt service has been added");
        }
        // A listener added after start gets onStart at once, so its state matches listeners that
        // were present at start.
        if (running) {
            listener.onStart();
        }
    }

    @Override
    public void removeBtListener(final BtListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeBtListenerInternal(listener);
            }
        });
    }

    public final void removeBtListenerInternal(BtListener listener) {
        // Removal sends no onStop, even while running.
        btListeners.remove(listener);
    }

    @Override
    public void addLocListener(final LocListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addLocListenerInternal(listener);
            }
        });
    }

    public final void addLocListenerInternal(LocListener listener) {
        if (!locListeners.add(listener)) {
            LocLogger.warn("[LocTransfer] loc service has been added");
        }
    }

    @Override
    public void removeLocListener(final LocListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeLocListenerInternal(listener);
            }
        });
    }

    public final void removeLocListenerInternal(LocListener listener) {
        locListeners.remove(listener);
    }

    @Override
    public void onStateChanged(final int state) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                onStateChangedInternal(state);
            }
        });
    }

    public final void onStateChangedInternal(int state) {
        // State changes are dropped, not queued, while stopped or while no BtListener is
        // registered.
        if (!running) {
            LocLogger.warn("[LocTransfer] onStateChangedInternal: service not running");
            return;
        }
        if (btListeners.isEmpty()) {
            LocLogger.warn("[LocTransfer] onStateChangedInternal: bt service is empty");
            return;
        }
        for (final BtListener listener : btListeners) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void setLocData(final int type, final Map<String, String> data) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setLocDataInternal(type, data);
            }
        });
    }

    public final void setLocDataInternal(int type, Map<String, String> data) {
        if (!running) {
            LocLogger.warn("[LocTransfer] setLocDataInternal: service not running");
            return;
        }
        if (btListeners.isEmpty()) {
            LocLogger.warn("[LocTransfer] setLocDataInternal: bt service is empty");
            return;
        }
        for (final BtListener listener : btListeners) {
            // Each listener gets its own HashMap copy, so one listener changing its map does not
            // affect the others. The copy is made when the task runs, so changes the caller makes
            // to data before then are included.
            listener.onLocData(type, new HashMap<>(data));
        }
    }

    @Override
    public void setBtData(final int type, final Map<String, String> data) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setBtDataInternal(type, data);
            }
        });
    }

    /**
     * Mirror of setLocDataInternal in the other direction: Bt data goes to LocListeners under the
     * same running and non-empty checks.
     */
    public final void setBtDataInternal(int type, Map<String, String> data) {
        if (!running) {
            LocLogger.warn("[LocTransfer] setBtDataInternal: service not running");
            return;
        }
        if (locListeners.isEmpty()) {
            LocLogger.warn("[LocTransfer] setBtDataInternal: loc service is empty");
            return;
        }
        for (final LocListener listener : locListeners) {
            listener.onBtData(type, new HashMap<>(data));
        }
    }

    @Override
    public void setLogger(Logger llogger) {
        if (llogger != null) {
            LocLogger.logger = llogger;
        }
    }
}
