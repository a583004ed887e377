// Stands for the speech synthesizer SDK (text to speech). A plain stand-in: no audio is made.
// speak() reports start, one progress step with the text's UTF-8 bytes and finish to its
// listener at once; an empty text gives error 1; cancel() before speaking reports cancel instead.
package com.didi.speechsynthesizer

import android.content.Context
import com.didi.speechsynthesizer.publicutility.SpeechError

class SpeechSynthesizer(private val context: Context) {
    @Volatile
    private var released = false

    fun speak(text: String?, listener: SpeechSynthesizerListener) {
        if (released) {
            listener.onError(this, SpeechError(2, "released"))
            return
        }
        if (text.isNullOrEmpty()) {
            listener.onError(this, SpeechError(1, "empty text"))
            return
        }
        val bytes = text.toByteArray()
        listener.onStartWorking(this)
        listener.onSpeechStart(this)
        listener.onNewDataArrive(this, bytes, true)
        listener.onSpeechProgressChanged(this, bytes, bytes.size)
        listener.onSynthesizeFinish(this)
        listener.onSpeechFinish(this)
    }

    fun cancel(listener: SpeechSynthesizerListener) {
        listener.onCancel(this)
    }

    fun release() {
        released = true
    }
}
