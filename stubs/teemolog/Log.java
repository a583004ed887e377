// Stand-in for the weak-network SDK's log backend: writes to android.util.Log.
package teemolog;

public final class Log {
    public static void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, msg, t);
    }
}
