/*
 * Holds one process-wide speech engine, created on the first speak call from the stored
 * application context and given the stored lifecycle callback. initContext must run before the
 * first speak, because reading the lateinit context earlier throws. Query and release return null
 * when no engine exists or the call throws.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import tts.TaskLifecycleCallback

object TtsPlayer {
    private lateinit var mContext: Context
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private var mListener: TaskLifecycleCallback? = null

    @Synchronized
    fun initContext(context: Context) {
        mContext = context.applicationContext
    }

    interface PlayerListener {
        fun onStart(id: Int)
        fun onFinish(id: Int)
        fun onError(id: Int)
    }

    fun queryTask(taskId: Int): Int? {
        return try {
            mSpeechEngine?.queryTask(taskId)
        } catch (t: Throwable) {
            null
        }
    }

    fun release(): Unit? = try {
        mSpeechEngine?.release()
    } catch (t: Throwable) {
        null
    }

    // The engine is created lazily on the first request.
    fun speak(text: String, taskId: Int, listener: PlayerListener) = (
            mSpeechEngine
                    ?: TextToSpeechSynthesizer(mContext).also {
                        // Hands over a callback that was set before the engine existed.
                        it.setCallback(mListener)
                        mSpeechEngine = it
                    }
            ).speak(
                text,
                taskId,
                listener
            )

    fun setCallback(callback: TaskLifecycleCallback?) {
        mListener = callback
        // Also updates a live engine, so the callback applies whether it is set before or after
        // creation.
        mSpeechEngine?.setCallback(callback)
    }


}
