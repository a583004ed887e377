// Stand-in for the speech SDK's 16 kHz PCM recorder: keeps its state and text; it opens no
// microphone, so PCM reaches the callback only from its caller.
package audio;

public class PcmRecorder {
    public interface PcmCallback {
        void onPcmData(byte[] data, int length);
    }

    public final Object config;
    public final int bufferSize;
    private PcmCallback callback;
    private volatile boolean recording;
    private volatile String text;

    public PcmRecorder(Object config, int bufferSize) {
        this.config = config;
        this.bufferSize = bufferSize;
    }

    public void setCallback(PcmCallback callback) {
        this.callback = callback;
    }

    public void start() {
        recording = true;
    }

    public void stop() {
        recording = false;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getText() {
        return text;
    }
}
