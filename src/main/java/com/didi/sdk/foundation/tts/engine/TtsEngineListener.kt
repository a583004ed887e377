/*
 * Relays speech synthesizer events for one task to two optional receivers, tagging each with the
 * task id given at construction. The lifecycle callback hears start, progress, finish, cancel and
 * error, while the player listener hears only finish and error. Resume, pause, start-working,
 * synthesis-finish and new-data events are ignored.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import tts.TaskLifecycleCallback
import tts.TtsLogger

class TtsEngineListener(private val mId: Int,
                        private val mListener: TtsPlayer.PlayerListener?,
                        private var mTaskLifecycleCallback: TaskLifecycleCallback?) : SpeechSynthesizerListener {
    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int) {
        // Audio bytes and their length are forwarded unchanged.
        mTaskLifecycleCallback?.onProgress(mId, bytes, len)
    }

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onFinish(mId)
        mListener?.onFinish(mId)
    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        // Cancel reaches the lifecycle callback as a cancel but the player listener as a finish,
        // so the player side sees both endings alike.
        mTaskLifecycleCallback?.onCancel(mId)
        mListener?.onFinish(mId)
    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean) {
    }

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onStart(mId)
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        // Logged first, since neither callback receives the SpeechError itself.
        TtsLogger.logVerbose("DSpeechSynthesizer->onError: $mId~ $speechError")
        mTaskLifecycleCallback?.onError(mId)
        mListener?.onError(mId)
    }

}
