// Stand-in for the speech SDK's audio input: only its session base type.
package engine;

public class AudioInput {
    public abstract static class BaseSession {
        public abstract void updateText(String text);
    }
}
