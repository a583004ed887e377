// Stands for the speech synthesizer SDK's listener of one synthesis.
package com.didi.speechsynthesizer

import com.didi.speechsynthesizer.publicutility.SpeechError

interface SpeechSynthesizerListener {
    fun onStartWorking(speechSynthesizer: SpeechSynthesizer)
    fun onSpeechStart(speechSynthesizer: SpeechSynthesizer)
    fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean)
    fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int)
    fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer)
    fun onSpeechPause(speechSynthesizer: SpeechSynthesizer)
    fun onSpeechResume(speechSynthesizer: SpeechSynthesizer)
    fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer)
    fun onCancel(speechSynthesizer: SpeechSynthesizer)
    fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError)
}
