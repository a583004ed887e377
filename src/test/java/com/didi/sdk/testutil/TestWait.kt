/*
 * Test helpers shared by tests that wait on work finished off the main thread, and that record
 * in-app broadcasts.
 */
package com.didi.sdk.testutil

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.didi.sdk.foundation.tools.BroadcastUtil
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (replies come from OkHttp's threads). */
fun waitUntil(condition: () -> Boolean) {
    // 250 rounds of about 20 ms give roughly 5 s before the test fails.
    repeat(250) {
        // Runs posted main-thread work before each check, so results delivered from other threads
        // are seen.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not met in time")
}

/** Records the in-app broadcasts of the actions. */
class BroadcastRecorder(vararg actions: String) : BroadcastReceiver() {
    val intents = mutableListOf<Intent>()

    init {
        // Registers through BroadcastUtil at construction, so recording starts as soon as the
        // object exists.
        BroadcastUtil.register(this, *actions)
    }

    override fun onReceive(context: Context?, intent: Intent) {
        intents.add(intent)
    }

    /**
     * Actions in the order they were received.
     */
    fun actions() = intents.map { it.action }
}
