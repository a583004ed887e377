/*
 * Gives each capture screen its own CaptureState, which other code reads through getCaptureState.
 */
package com.didi.sdk.foundation.qrscan

import android.app.Activity

/** The QR-capture screen, with its capture state. */
open class CaptureExtendActivity : Activity() {
    private val captureState = CaptureState()

    fun getCaptureState(): CaptureState = captureState

    /** Whether the capture is handling a decoded result, during which no hint is shown. */
    class CaptureState {
        /**
         * Volatile, so a write on one thread is seen by reads on other threads.
         */
        @Volatile
        var handlingResult = false

        fun isHandlingResult(): Boolean = handlingResult
    }
}
