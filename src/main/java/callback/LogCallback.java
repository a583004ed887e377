/*
 * Log callback taking an integer level (1 low to 3 high) and a message.
 */
package callback;

public interface LogCallback {
    int levelHigh = 3;
    int levelLow = 1;
    int levelMid = 2;

    void onLog(int i, String str);
}
