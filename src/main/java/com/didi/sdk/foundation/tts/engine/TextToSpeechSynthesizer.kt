/*
 * Starts each text on the SpeechSynthesizer through a wrapper listener. The wrapper records the
 * task's end state in a concurrent map, then forwards every event to a TtsEngineListener built for
 * that task. Callers set the callback, speak, query states and release at the end.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import java.util.concurrent.ConcurrentHashMap
import tts.TaskLifecycleCallback

/**
 * Speaks texts with the speech synthesizer, one TtsEngineListener per task, and keeps each
 * task's state for [queryTask].
 */
class TextToSpeechSynthesizer(context: Context) {
    private val synthesizer = SpeechSynthesizer(context)
    private val states = ConcurrentHashMap<Int, Int>()
    /**
     * Read when speak builds the TtsEngineListener, so changing it later leaves tasks already
     * started on the old callback.
     */
    private var callback: TaskLifecycleCallback? = null

    fun setCallback(callback: TaskLifecycleCallback?) {
        this.callback = callback
    }

    fun speak(text: String, taskId: Int, listener: TtsPlayer.PlayerListener) {
        states[taskId] = STATE_SPEAKING
        val engineListener = TtsEngineListener(taskId, listener, callback)
        // Delegation forwards every other listener event unchanged; only the three end events are
        // overridden, so the state is stored first.
        synthesizer.speak(text, object : SpeechSynthesizerListener by engineListener {
            override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
                states[taskId] = STATE_FINISHED
                engineListener.onSpeechFinish(speechSynthesizer)
            }

            override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
                states[taskId] = STATE_CANCELLED
                engineListener.onCancel(speechSynthesizer)
            }

            override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
                states[taskId] = STATE_ERROR
                engineListener.onError(speechSynthesizer, speechError)
            }
        })
    }

    /** The state of task [taskId] (1 speaking, 2 finished, 3 cancelled, -1 failed); null when unknown. */
    fun queryTask(taskId: Int): Int? = states[taskId]

    fun release() {
        synthesizer.release()
        // Clearing the map makes queryTask return null for every earlier task.
        states.clear()
    }

    companion object {
        const val STATE_SPEAKING = 1
        const val STATE_FINISHED = 2
        const val STATE_CANCELLED = 3
        const val STATE_ERROR = -1
    }
}
