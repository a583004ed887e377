// Stand-in for the SDK logging library's file writer: keeps the user id and log path it is given.
package logging;

public final class LogWriter {
    public static String userId;
    public static String logPath;

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setLogPath(String path) {
        logPath = path;
    }
}
