/*
 * Relays recognizer text callbacks to a result listener by posting each partial or final string to
 * the given Handler, so the listener runs on that Handler's thread. The listener field is read
 * once before posting and again inside the posted task.
 */
package app.speech.session;

import android.os.Handler;

import engine.Recognizer;
import listener.ResultListeners;

public final class MainThreadDispatcher extends Recognizer.ResultCallback {

    public Handler handler;
    public ResultListeners.ResultListener listener;

    public MainThreadDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onPartialResult(final String text) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener may be replaced or cleared after posting, so it is copied once
                    // and checked again before use rather than relying on the earlier check.
                    ResultListeners.ResultListener l = listener;
                    if (l != null) {
                        l.onPartialText(text);
                    }
                }
            });
        }
    }

    @Override
    public void onFinalResult(final String text) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ResultListeners.ResultListener l = listener;
                    if (l != null) {
                        l.onFinalText(text);
                    }
                }
            });
        }
    }
}
