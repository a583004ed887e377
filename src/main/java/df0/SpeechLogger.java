/*
 * Static logging facade that writes through one LogWriter obtained at class load. Each level
 * method drops the message when the configured level is above its threshold, unless Android
 * reports TAG loggable at DEBUG. It then builds the prefix from TAG, a bar and the suffix, and
 * joins prefix and message with a tab.
 */
package df0;

import android.util.Log;

import log.LogWriter;

public class SpeechLogger {

    public static final String DEFAULT_TAG = "speech";
    public static String TAG = DEFAULT_TAG;

    /**
     * Created once with DEFAULT_TAG, so setTag later changes only the message prefix, not this
     * writer.
     */
    public static LogWriter LOGGER = com.didi.sdk.logging.LogWriterFactory.getLogWriter("logback", DEFAULT_TAG);

    /**
     * Thresholds: logVerbose passes at level 3 or below, logInfo at 4, logDebug at 5, logWarn at
     * 6. With level 5, verbose and info are dropped, while debug and warn still write.
     */
    public static int level = 3;

    public static void setLevel(int level) {
        SpeechLogger.level = level;
    }

    public static int getLevel() {
        return level;
    }

    public static void setTag(String tag) {
        TAG = tag;
    }

    public static void logInfo(String msg) {
        if (level > 4 && !Log.isLoggable(TAG, Log.DEBUG)) {
            return;
        }
        logInfoTagged(TAG + "|" + getTagSuffix(), msg);
    }

    public static void logDebug(String msg) {
        if (level > 5 && !Log.isLoggable(TAG, Log.DEBUG)) {
            return;
        }
        logDebugTagged(TAG + "|" + getTagSuffix(), msg);
    }

    public static void logVerbose(String msg) {
        if (level > 3 && !Log.isLoggable(TAG, Log.DEBUG)) {
            return;
        }
        logVerboseTagged(TAG + "|" + getTagSuffix(), msg);
    }

    public static void logInfoTagged(String tag, String msg) {
        LOGGER.info(tag + '\t' + msg);
    }

    public static void logDebugTagged(String tag, String msg) {
        // logDebug writes at warn level on the underlying writer, not debug.
        LOGGER.warn(tag + '\t' + msg);
    }

    public static void logVerboseTagged(String tag, String msg) {
        LOGGER.debug(tag + '\t' + msg);
    }

    public static void logWarn(String msg) {
        if (level > 6 && !Log.isLoggable(TAG, Log.DEBUG)) {
            return;
        }
        logErrorTagged(TAG + "|" + getTagSuffix(), msg);
    }

    public static void logErrorTagged(String tag, String msg) {
        // logWarn routes here, so warnings reach the writer at error level.
        LOGGER.error(tag + '\t' + msg);
    }

    /**
     * The suffix is always empty, so with the default tag a message appears as "speech|" followed
     * by a tab and the text.
     */
    public static String getTagSuffix() {
        return "";
    }
}
