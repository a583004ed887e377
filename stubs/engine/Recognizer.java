// Stand-in for the speech SDK's recognizer: only its result callback type.
package engine;

public class Recognizer {
    public abstract static class ResultCallback {
        public abstract void onPartialResult(String text);

        public abstract void onFinalResult(String text);
    }
}
