/*
 * Declares the clip priority marker and the listener that TtsService calls with each task id:
 * onStart when a clip begins, onFinish once it ends, fails or is stopped.
 */
package com.didi.sdk.business.api

/** Contracts of the app's voice-clip playing. */
interface VoicePlayApi {
    /** The priority of a clip in the play queue (a higher value plays first). */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class PlayVoiceCode

    /** Told when a queued clip starts and when it has finished. */
    interface PlayListener {
        fun onStart(taskId: Int)
        fun onFinish(taskId: Int)
    }
}
