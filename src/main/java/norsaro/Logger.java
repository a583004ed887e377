/*
 * Declares the levelled log calls that DefaultLogger sends to logcat.
 */
package norsaro;

/**
 * 日志接口
 *
 */
public interface Logger {

    /**
     * Error and warn take a throwable instead of format parameters.
     */
    void error(String message, Throwable throwable);

    /**
     * The four levels below take format params, and DefaultLogger applies String.format to them
     * only when any are given.
     */
    void debug(String message, Object... params);

    void warn(String message, Throwable throwable);

    void info(String message, Object... params);

    void verbose(String message, Object... params);

    void trace(String message, Object... params);
}
