// Stands for the speech synthesizer SDK's error: a code and a description.
package com.didi.speechsynthesizer.publicutility

class SpeechError(val errorCode: Int, val errorDescription: String?) {
    override fun toString(): String = "SpeechError($errorCode, $errorDescription)"
}
