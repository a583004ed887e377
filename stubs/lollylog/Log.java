// Stand-in for the HTTP-DNS SDK's log backend: writes to android.util.Log.
package lollylog;

public final class Log {
    public static void error(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, msg, t);
    }
}
