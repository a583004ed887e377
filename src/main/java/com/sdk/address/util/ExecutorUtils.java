/*
 * Runs tasks on two lazily created, process-wide pools: one with a single worker, so tasks run one
 * at a time in submission order, and one cached pool that adds threads as needed.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtils {
    public static volatile ExecutorService cachedExecutor;
    public static volatile ExecutorService singleExecutor;

    public static synchronized void executeOnSingleThread(Runnable runnable){
        // Recreates the pool when it was never made or has been shut down, so submissions keep
        // running after a shutdown; the class-level lock stops two threads from both creating a
        // pool.
        if (singleExecutor == null || singleExecutor.isShutdown() || singleExecutor.isTerminated()) {
            singleExecutor = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }
        singleExecutor.execute(runnable);
    }

    public static synchronized void executeOnCachedThread(Runnable runnable){
        if (cachedExecutor == null || cachedExecutor.isShutdown() || cachedExecutor.isTerminated()) {
            cachedExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }
        cachedExecutor.execute(runnable);
    }
}
