/*
 * Checks that TtsPlayer.speak drives the synthesizer and reports each task to both the
 * TaskLifecycleCallback and the PlayerListener, and that queryTask keeps each task's final state.
 * The expected event order shows the callback always hears of an outcome before the player
 * listener. It also shows that a cancel reaches the player as a finish.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tts.TaskLifecycleCallback

@RunWith(RobolectricTestRunner::class)
class TtsPlayerTest {
    private val events = mutableListOf<String>()

    private val callback = object : TaskLifecycleCallback {
        override fun onStart(id: Int) { events += "start $id" }
        override fun onProgress(id: Int, bytes: ByteArray, len: Int) { events += "progress $id $len" }
        override fun onFinish(id: Int) { events += "finish $id" }
        override fun onCancel(id: Int) { events += "cancel $id" }
        override fun onError(id: Int) { events += "error $id" }
    }

    private val listener = object : TtsPlayer.PlayerListener {
        override fun onStart(id: Int) { events += "player start $id" }
        override fun onFinish(id: Int) { events += "player finish $id" }
        override fun onError(id: Int) { events += "player error $id" }
    }

    @Test
    fun speaksThroughTheSynthesizerAndReportsTheTask() {
        // DriverApplication has called TtsPlayer.initContext.
        TtsPlayer.setCallback(callback)
        TtsPlayer.speak("go", 7, listener)
        // Empty text fails. Both listeners hear "error 8" and there is no start or progress.
        TtsPlayer.speak("", 8, listener)

        // Events come back in call order with no waiting, so both speak calls have finished
        // reporting by the time they return. Task 7 reports one progress of 2 bytes.
        assertEquals(listOf("start 7", "progress 7 2", "finish 7", "player finish 7", "error 8", "player error 8"), events)
        assertEquals(TextToSpeechSynthesizer.STATE_FINISHED, TtsPlayer.queryTask(7))
        assertEquals(TextToSpeechSynthesizer.STATE_ERROR, TtsPlayer.queryTask(8))
    }

    @Test
    fun cancelIsReportedAsFinishToThePlayer() {
        // The engine listener is fed a cancel directly. The callback gets onCancel, but the player
        // listener is told onFinish.
        TtsEngineListener(3, listener, callback).onCancel(SpeechSynthesizer(RuntimeEnvironment.getApplication()))
        assertEquals(listOf("cancel 3", "player finish 3"), events)
    }
}
