// Stands for the recorder SDK's PCM capture contract.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

public interface PcmRecorder {
    void start();

    void stop();

    boolean isRecording();
}
