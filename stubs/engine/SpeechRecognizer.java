// Stand-in for the speech engine's command recognizer: it hears only what its caller feeds it (hear),
// as a microphone would, and answers a request with the entry of its list that matches the next
// utterance heard (case and outer spaces aside), or null.
package engine;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SpeechRecognizer {
    private static final Queue<String> HEARD = new ConcurrentLinkedQueue<>();

    private SpeechRecognizer() {
    }

    /** Feeds one utterance, as the microphone would hear it. */
    public static void hear(String utterance) {
        HEARD.add(utterance);
    }

    /** Answers a request from the next utterance heard; robotId and recognizeTime (the engine's model and listening window) change nothing here. */
    public static String recognize(int robotId, int recognizeTime, List<String> recognitionList) {
        String heard = HEARD.poll();
        if (heard == null || recognitionList == null) return null;
        for (String entry : recognitionList) {
            if (entry != null && entry.trim().equalsIgnoreCase(heard.trim())) return entry;
        }
        return null;
    }
}
