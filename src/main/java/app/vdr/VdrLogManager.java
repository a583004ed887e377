/*
 * Forwards log calls to one optional, process-wide VdrLogger, and drops messages while none is
 * set.
 */
package app.vdr;

public class VdrLogManager {

    // 内部静态类创建对象，延迟加载
    public static class InstanceHolder {
        /**
         * The JVM initialises the holder class on the first getInstance call, which makes creation
         * lazy and thread-safe without locking.
         */
        public static VdrLogManager instance = new VdrLogManager();

        public static VdrLogManager getInstance() {
            return instance;
        }
    }

    public static VdrLogManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public VdrLogger logger;

    public VdrLogManager() {

    }

    public void setLogger(VdrLogger logger) {
        this.logger = logger;
    }

    public void log(String info) {
        // The field is read once, so a concurrent setLogger(null) after the null check cannot
        // cause a NullPointerException.
        VdrLogger currentLogger = logger;
        if (currentLogger != null) {
            currentLogger.log(info);
        }
    }

    public void logInfo(String info) {
        VdrLogger currentLogger = logger;
        if (currentLogger != null) {
            currentLogger.info(info);
        }
    }
}
