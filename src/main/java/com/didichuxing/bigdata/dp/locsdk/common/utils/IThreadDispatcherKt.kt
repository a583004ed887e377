/*
 * Extension helpers for IThreadDispatcher: dsl runs a configuration block at once and returns the
 * receiver for chaining; runDsl hands the block to post.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Created on first access; posts to this Handler run on the main looper's thread.
 */
val mainThread by lazy { Handler(Looper.getMainLooper()) }

@Suppress("NOTHING_TO_INLINE")
inline fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    this.let(block)
    return this
}

@Suppress("NOTHING_TO_INLINE")
inline fun IThreadDispatcher.runDsl(noinline block: IThreadDispatcher.() -> Unit) {
    // When post runs this lambda, block gets this dispatcher as its receiver.
    post {
        block.invoke(this)
    }
}
