/*
 * Keeps one DeviceInfoFilter in a volatile static field, so a filter set on one thread is seen by
 * readers on other threads.
 */
package calsatia;

/** Holds the device-info collection filter that SafeCollector.setDeviceInfoFilter sets. */
public final class FilterRegistry {
    private static volatile DeviceInfoFilter filter;

    private FilterRegistry() {
    }

    public static void setFilter(DeviceInfoFilter deviceInfoFilter) {
        filter = deviceInfoFilter;
    }
}
