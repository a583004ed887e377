/*
 * Base for audio processing modules that share one guarded start/stop lifecycle. The final
 * synchronized start and stop methods run the subclass hooks performStart and performStop only
 * when the state actually changes, and they keep the started flag in step. Subclasses report
 * failures through notifyError to whichever error listener was set last.
 */
package yf;

import java.util.concurrent.atomic.AtomicBoolean;

import com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder;

import kg.Logger;

public abstract class ProcessModule implements AudioModules.Module, AudioModules.Processor {

    /**
     * Includes this object's toString, so log lines from different instances can be told apart.
     */
    public final String tag = "AudioProcessModule(" + this + ") -> ";

    public AtomicBoolean started = new AtomicBoolean(false);

    public RecorderListener.ErrorListener errorListener;

    public RecorderListener.StateListener stateListener;

    @Override
    public final synchronized void start() {
        Logger.log(tag + "start -> mIsStarted = " + started.get());
        if (!started.get()) {
            Logger.log(tag + "start -> performStart");
            // The flag takes performStart's result, so a hook that returns false leaves the module
            // stopped, and a later start call tries again.
            boolean result = performStart();
            Logger.log(tag + "start -> performStart2");
            started.set(result);
            Logger.log(tag + "start -> mIsStarted = " + started.get());
        }
    }

    public abstract boolean performStart();

    @Override
    public final synchronized void stop() {
        Logger.log(tag + "stop -> mIsStarted = " + started.get());
        if (started.get()) {
            // The flag is cleared before performStop runs, so the hook and any reader of the
            // public flag already see the module as stopped.
            started.set(false);
            Logger.log(tag + "stop -> mIsStarted = " + started.get());
            Logger.log(tag + "stop -> performStop");
            performStop();
            Logger.log(tag + "stop -> performStop2");
        }
    }

    public abstract void performStop();

    @Override
    public final synchronized boolean isStarted() {
        boolean started = this.started.get();
        if (DefaultPcmRecorder.DEBUG) {
            Logger.log(tag + "isStarted: " + started);
        }
        return started;
    }

    @Override
    public final void setErrorListener(RecorderListener.ErrorListener listener) {
        this.errorListener = listener;
    }

    public final void setStateListener(RecorderListener.StateListener listener) {
        this.stateListener = listener;
    }

    public void notifyError(int error) {
        // The listener is read once into a local, so a concurrent setErrorListener call, which is
        // not synchronized, cannot make the null check and the call see different references.
        RecorderListener.ErrorListener listener = errorListener;
        if (listener !=  null) {
            listener.onError(error);
        }
    }


}
