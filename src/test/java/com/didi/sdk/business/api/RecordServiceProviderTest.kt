/*
 * Tests the parsing and defaults of AudioRecordConfig and the RecordLocation builder. fromJson
 * rejects calls on the main looper, so parsing runs on a separate thread. It fills only the keys
 * present and turns values given in seconds into milliseconds.
 */
package com.didi.sdk.business.api

import android.view.Gravity
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RecordServiceProviderTest {

    /**
     * Runs the block on a new single thread and returns its result. get would rethrow a failure
     * wrapped in ExecutionException, which is why the failure tests catch inside the block.
     */
    private fun <T> offMain(block: () -> T): T =
        Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    @Test
    fun fromJsonOffMainParsesOnlyGivenKeysAndGettersGiveMillis() {
        val config = offMain {
            RecordServiceProvider.AudioRecordConfig.fromJson("{\"max_retry\":3,\"microphone_no_response_time\":10,\"prolonged_duration\":20}")
        }
        assertEquals(3, config.maxUploadRetry)
        // microphone_no_response_time 10 becomes 10 × 1000 = 10000 ms and prolonged_duration 20
        // becomes 20000 ms. audioSegmentLen is absent from the text, so it stays 0 rather than
        // taking the default 5.
        assertEquals(10000, config.grantPermisTimeoutMs)
        assertEquals(20000, config.prolongedRecordTimeMs)
        assertEquals(0, config.audioSegmentLen)
    }

    @Test(expected = IllegalStateException::class)
    fun fromJsonOnMainLooperThrows() {
        // The test body runs on the main looper, so this call throws.
        RecordServiceProvider.AudioRecordConfig.fromJson("{\"max_retry\":3}")
    }

    @Test
    fun fromJsonWithEmptyTextThrowsNpeAndBadJsonThrowsParseException() {
        // Empty text gives a NullPointerException, while a string where a number is expected gives
        // a JsonParseException.
        val empty = offMain { runCatching { RecordServiceProvider.AudioRecordConfig.fromJson("") }.exceptionOrNull() }
        assertTrue(empty is NullPointerException)
        val bad = offMain { runCatching { RecordServiceProvider.AudioRecordConfig.fromJson("{\"max_retry\":\"x\"}") }.exceptionOrNull() }
        assertTrue(bad is JsonParseException)
    }

    @Test
    fun createDefaultHasTheDefinedValues() {
        // createDefault is called on the main looper here without throwing, so it has no thread
        // check.
        val config = RecordServiceProvider.AudioRecordConfig.createDefault()
        assertEquals(5, config.audioSegmentLen)
        assertEquals(14, config.audioExpiredDay)
        assertEquals(30, config.guardTravelTimeSplit)
        assertEquals(5, config.maxUploadRetry)
        assertEquals(180000, config.grantPermisTimeoutMs)
        // 180000 ms is 3 minutes and 600000 ms is 10 minutes; the second prolonged time has no
        // default and stays 0.
        assertEquals(600000, config.prolongedRecordTimeMs)
        assertEquals(0, config.prolongedRecordTime2Ms)
    }

    @Test
    fun recordLocationBuilderDefaultsToBottomEndAndAutoMode() {
        // With no gravity call the builder uses END | BOTTOM and MODE_AUTO; the optional third
        // argument of setOffset chooses the mode.
        val location = RecordServiceProvider.ActivityHook.RecordLocation.Builder()
            .setOffset(4, 8)
            .setFullScreen()
            .build()
        assertEquals(Gravity.END or Gravity.BOTTOM, location.gravity)
        assertEquals(RecordServiceProvider.ActivityHook.RecordLocation.MODE_AUTO, location.mode)
        assertEquals(4, location.offsetX)
        assertEquals(8, location.offsetY)
        val fixed = RecordServiceProvider.ActivityHook.RecordLocation.Builder()
            .setOffset(1, 2, RecordServiceProvider.ActivityHook.RecordLocation.MODE_FIXED).setFullScreen().build()
        assertEquals(RecordServiceProvider.ActivityHook.RecordLocation.MODE_FIXED, fixed.mode)
    }
}
