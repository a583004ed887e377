/*
 * Logging sink with three levels; VdrLogManager forwards its info and log calls to it.
 */
package app.vdr;

public interface VdrLogger {

    void info(String info);

    void log(String result);

    void warn(String result);

}
