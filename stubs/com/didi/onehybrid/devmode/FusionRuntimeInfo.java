// Stand-in for the hybrid container's runtime info of one web container.
package com.didi.onehybrid.devmode;

public class FusionRuntimeInfo {
    private final java.util.concurrent.atomic.AtomicInteger hitCount = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.concurrent.atomic.AtomicInteger missCount = new java.util.concurrent.atomic.AtomicInteger();

    /** A sub-resource served from cache or an interceptor. */
    public void recordHit(String url) {
        hitCount.incrementAndGet();
    }

    /** A sub-resource left to the network. */
    public void recordMiss(String url) {
        missCount.incrementAndGet();
    }

    public int getHitCount() {
        return hitCount.get();
    }

    public int getMissCount() {
        return missCount.get();
    }
}
