/*
 * Checks that starting VdrFeeds with version 2 registers for GNSS measurements, and that an event
 * delivered by LocationManager reaches the engine as its toString text. The listener is called on
 * the main looper and hands the work to the VDR thread. The test therefore idles the looper, then
 * waits for a marker task on that thread before reading JniUtils.lastGnssMeasurements.
 */
package com.didi.flp.v3

import android.content.Context
import android.location.GnssClock
import android.location.GnssMeasurementsEvent
import android.location.LocationManager
import android.os.Looper
import com.didi.flp.v3.jni.JniUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GnssMeasurementsListenerFactoryTest {

    @Test
    fun deviceMeasurementsReachTheEngineAsText() {
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        VdrFeeds.start(2)
        try {
            val event = GnssMeasurementsEvent.Builder().setClock(GnssClock().apply { timeNanos = 4_242 }).build()
            shadowOf(lm).simulateGnssMeasurementsEvent(event)
            shadowOf(Looper.getMainLooper()).idle()
            val done = CountDownLatch(1)
            // The latch is posted after the forwarded measurement, so once it opens the engine
            // call has been made.
            vdrThreadDispatcher().post { done.countDown() }
            assertTrue(done.await(5, TimeUnit.SECONDS))
            assertEquals(event.toString(), JniUtils.lastGnssMeasurements)
        } finally {
            // stop runs in finally so that the feeds stay registered for no other test.
            VdrFeeds.stop()
        }
    }
}
