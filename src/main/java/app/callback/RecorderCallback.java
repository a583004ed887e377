/*
 * Receives recorded audio chunks and recording-state changes with a code.
 */
package app.callback;

public interface RecorderCallback {
    void onRecordData(byte[] audioData, boolean richInfo);
    void onRecordState(boolean recording, int code);
}
