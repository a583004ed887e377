/*
 * Logging sink with three text methods: info, log and debug.
 */
package location;

public interface FlpLogger {
    void info(String str);

    void log(String str);

    void debug(String str);

}
