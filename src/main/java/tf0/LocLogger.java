/*
 * Static logging facade over a replaceable Logger. warn forwards to log() and info forwards to
 * info(). Each call copies the field into a local first, so the null check and the call use the
 * same reference.
 */
package tf0;

import locapi.Logger;

public class LocLogger {
    public static Logger logger;

    public static void warn(String msg) {
        Logger current = logger;
        if (current != null) {
            current.log(msg);
        }
    }

    public static void info(String msg) {
        Logger current = logger;
        if (current != null) {
            current.info(msg);
        }
    }
}
