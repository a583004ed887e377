// Stand-in for the SDK's thread tracing: tags a thread by naming it.
package tasks;

public final class Traces {
    private Traces() {
    }

    public static void tagThread(Thread thread, String tag) {
        if (thread != null && tag != null) {
            thread.setName(tag);
        }
    }
}
