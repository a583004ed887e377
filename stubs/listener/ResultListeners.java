// Stand-in for the speech SDK's result listener types.
package listener;

public final class ResultListeners {
    private ResultListeners() {
    }

    public interface ResultListener {
        void onPartialText(String text);

        void onFinalText(String text);
    }
}
