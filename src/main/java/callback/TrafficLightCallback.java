/*
 * Receives the end type and countdown info when a countdown ends.
 */
package callback;

/** Told when a traffic-light countdown ends. */
public interface TrafficLightCallback {
    void onCountdownEnd(int endType, countdown.CountdownInfo info);
}
