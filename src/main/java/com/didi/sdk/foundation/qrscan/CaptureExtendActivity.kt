package com.didi.sdk.foundation.qrscan

import android.app.Activity

/** The QR-capture screen; w2() is its capture state. */
open class CaptureExtendActivity : Activity() {
    private val captureState = CaptureState()

    fun w2(): CaptureState = captureState

    /** Whether the capture is handling a decoded result (p()), during which no hint is shown. */
    class CaptureState {
        @Volatile
        var handlingResult = false

        fun p(): Boolean = handlingResult
    }
}
