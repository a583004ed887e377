/*
 * Keeps one process-wide, duplicate-free list of business-state listeners; as a
 * CopyOnWriteArrayList it can be changed while it is being iterated without throwing.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the business-state listeners and tells them of each change. */
public class BizManager {
    private static final BizManager INSTANCE = new BizManager();
    private final CopyOnWriteArrayList<BizStateListener> listeners = new CopyOnWriteArrayList<>();

    public static BizManager getInstance() {
        return INSTANCE;
    }

    public void addListener(BizStateListener listener) {
        // A listener equal to one already held is not added again.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(BizStateListener listener) {
        listeners.remove(listener);
    }

}
