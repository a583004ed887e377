/*
 * Groups three audio pipeline contracts: a start-stop module with a state query, an error-listener
 * setter and a state-change listener.
 */
package yf;

/** The contracts of the audio pipeline's modules. */
public interface AudioModules {
    interface Module {
        void start();

        void stop();

        boolean isStarted();
    }

    interface Processor {
        void setErrorListener(RecorderListener.ErrorListener listener);
    }

    interface Listener {
        void onStateChanged(boolean isStart);
    }
}
