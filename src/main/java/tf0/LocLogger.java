package tf0;

import locapi.Logger2;

public class LocLogger {
    public static Logger2 logger;

    public static void warn(String msg) {
        // Read once into a local so the field cannot turn null between check and call.
        Logger2 current = logger;
        if (current != null) {
            current.log(msg);
        }
    }

    public static void info(String msg) {
        Logger2 current = logger;
        if (current != null) {
            current.info(msg);
        }
    }
}
