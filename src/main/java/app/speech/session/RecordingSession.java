/*
 * Connects a PcmRecorder to a PcmListener: the recorder calls back with PCM chunks, which are
 * forwarded to whatever listener is set at that moment. Both updateText and setListener re-run
 * updateRecording, so the recorder state follows the latest pair of listener and pending text
 * regardless of which is set first.
 */
package app.speech.session;

import audio.PcmRecorder;
import engine.AudioInput;
import listener.AudioListeners;
import util.StringUtil;

public class RecordingSession extends AudioInput.BaseSession
        implements PcmRecorder.PcmCallback {
    public AudioListeners.PcmListener pcmListener;
    public PcmRecorder recorder;
    public String pendingText;

    public RecordingSession() {
        // The recorder reports back through this object, so it must be registered as the callback
        // before any start.
        recorder = new PcmRecorder(null, 6400);
        recorder.setCallback(this);
    }

    @Override
    public void onPcmData(byte[] data, int length) {
        // Reading the field once means a listener cleared between the null check and the call
        // cannot cause a null dereference.
        AudioListeners.PcmListener listener = this.pcmListener;
        if (listener != null) {
            listener.onPcm16kFeed(data, length);
        }
    }

    @Override
    public void updateText(String text) {
        setPendingText(text);
        updateRecording();
    }

    // Records only while a listener is set and text is present; otherwise clears the text and stops.
    public final void updateRecording() {
        if (pcmListener != null && !StringUtil.isEmpty(pendingText)) {
            recorder.start();
        } else {
            setPendingText(null);
            recorder.stop();
        }
    }

    public final void setPendingText(String text) {
        pendingText = text;
        // Keeps the recorder's text equal to this field; the clearing path in updateRecording
        // relies on it.
        recorder.setText(text);
    }

    public void setListener(AudioListeners.PcmListener listener) {
        pcmListener = listener;
        updateRecording();
    }
}
