/*
 * Takes views from a concurrent queue, so several threads may call acquire at once. Each call
 * removes the oldest queued view.
 */
package oa

import java.util.concurrent.ConcurrentLinkedQueue
import ra.HybridView

/** Pre-created web views; acquire() gives null when the pool is empty. */
class WebViewPool {
    private val views = ConcurrentLinkedQueue<HybridView>()

    fun acquire(): HybridView? = views.poll()

    companion object {
        @JvmStatic
        val pool = WebViewPool()
    }
}
