// Stand-in for the speech SDK's audio listener types.
package listener;

public final class AudioListeners {
    private AudioListeners() {
    }

    public interface PcmListener {
        void onPcm16kFeed(byte[] data, int length);
    }
}
