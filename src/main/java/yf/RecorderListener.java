/*
 * Recorder control contract, together with nested listener types that report errors as int codes,
 * state as a started flag, data as byte buffers, and progress, messages and results.
 */
package yf;

import com.didi.sdk.audiorecorder.model.RecordResult;

public interface RecorderListener {

    void setErrorListener(ErrorListener errorListener);

    void setLifecycleListener(LifecycleListener listener);

    void setStateListener(StateListener listener);

    void start();

    void stop();

    void prepare();

    void release();

    boolean isStarted();

    interface RecorderController {

        void setStateListener(AudioModules.Listener listener);

        void setProgressListener(ProgressListener listener);

        void setMessageListener(MessageListener listener);

        void setResultListener(ResultListener listener);
    }

    /**
     * A data listener is also a lifecycle listener, so implementers must handle onStart, onResume,
     * onPause and onStop as well as onData.
     */
    interface DataListener extends LifecycleListener {

        /**
         * Receives a buffer along with start and end positions inside it, rather than a separately
         * sized array.
         */
        void onData(byte[] data, int start, int end);

    }

    interface ErrorListener {

        /**
         * ProcessModule.notifyError passes its int code straight to this method.
         */
        void onError(int error);

    }

    interface StateListener {

        void onStateChanged(boolean isStart);

    }

    interface ReadyListener {

        void onReady();

    }

    interface LifecycleListener {

        void onStart();

        void onResume();

        void onPause();

        void onStop();

    }

    interface ProgressListener {

        void onProgress(int progress);

    }

    interface MessageListener {

        void onWarn(String warn);

        void onMessage(String message);

    }

    interface FinishListener {

        void onFinish(String message);

        void onResult(RecordResult recordResult);
    }

    interface ResultListener {

        void onSuccess(String token);

        void onFailure(String message);

    }


}
