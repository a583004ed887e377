/*
 * Receives the new recording flag each time the recorder state changes.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/** Told when recording starts or stops. */
interface AudioRecordStateListener {
    fun onRecordStateChanged(recording: Boolean)
}
