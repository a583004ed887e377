// Stands for the recorder SDK's PCM capture: keeps its running state and opens no microphone.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

public class DefaultPcmRecorder implements PcmRecorder {
    public static boolean DEBUG = false;

    private volatile boolean recording;

    @Override
    public void start() {
        recording = true;
    }

    @Override
    public void stop() {
        recording = false;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }
}
