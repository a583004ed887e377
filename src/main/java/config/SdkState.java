/*
 * Volatile, so a change made on one thread is seen by all the others.
 */
package config;

/** Run-time state of the stats module; writeSynchronously makes its preference writes run inline. */
public final class SdkState {
    public static volatile boolean writeSynchronously = false;

    private SdkState() {
    }
}
