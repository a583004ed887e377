/*
 * Log sink that receives each message with a level, from LEVEL_DEBUG (1) through LEVEL_WARN (3).
 */
package navigation;

public interface NavLogger {

    int LEVEL_DEBUG = 1;
    int LEVEL_INFO = 2;
    int LEVEL_WARN = 3;

    void onLog(int level, String log);

}
