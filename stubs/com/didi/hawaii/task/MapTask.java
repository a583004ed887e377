// Stand-in for the map SDK's async task: cancel marks it cancelled.
package com.didi.hawaii.task;

public class MapTask {
    private volatile boolean cancelled;

    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        return true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
