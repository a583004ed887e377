/*
 * Keeps one process-wide recorder state: whether recording is on and in which scene, plus a
 * listener set for each kind of recorder event. startRecord checks the uid and the current state,
 * records the scene, sets the flag and then tells the state listeners. Only the state listeners
 * can be reached from outside this module; the other sets are internal.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import com.didi.sdk.foundation.core.audiorecorder.AudioUploadListenersInitializer
import com.didi.sdk.foundation.core.audiorecorder.LoginStateListenersInitializer
import com.didi.sdk.foundation.core.audiorecorder.MicPermissionChangedListenersInitializer
import com.didi.sdk.foundation.core.audiorecorder.OnlineStateListenersInitializer
import com.didi.sdk.foundation.core.audiorecorder.OrderOrStateListenersInitializer
import com.didi.sdk.foundation.core.audiorecorder.RecordDurationListenersInitializer
import com.didi.sdk.foundation.core.audiorecorder.RecordErrorListenersInitializer
import com.didi.sdk.foundation.core.audiorecorder.RecordStateListenersInitializer
import com.didi.sdk.foundation.core.audiorecorder.ServingStateListenersInitializer
import com.didi.sdk.foundation.core.audiorecorder.TtsListenersInitializer

/** The trip recorder: starts recording for a signed-in driver and tells its listeners. */
class AudioRecordService private constructor() {

    internal val recordStateListeners = RecordStateListenersInitializer()
    internal val recordDurationListeners = RecordDurationListenersInitializer()
    internal val recordErrorListeners = RecordErrorListenersInitializer()
    internal val audioUploadListeners = AudioUploadListenersInitializer()
    internal val micPermissionChangedListeners = MicPermissionChangedListenersInitializer()
    internal val loginStateListeners = LoginStateListenersInitializer()
    internal val onlineStateListeners = OnlineStateListenersInitializer()
    internal val orderOrStateListeners = OrderOrStateListenersInitializer()
    internal val servingStateListeners = ServingStateListenersInitializer()
    internal val ttsListeners = TtsListenersInitializer()

    /**
     * Volatile, so a read on any thread sees the last write.
     */
    @Volatile
    private var recording = false

    var scene: Int = 0
        private set

    fun isRecording(): Boolean = recording

    fun addRecordStateListener(listener: AudioRecordStateListener) {
        recordStateListeners.add(listener)
    }

    fun removeRecordStateListener(listener: AudioRecordStateListener) {
        recordStateListeners.remove(listener)
    }

    /** Starts recording in the scene for the driver uid; nothing starts without a uid. */
    fun startRecord(scene: Int, uid: String?, extra: Any?) {
        // Example: startRecord(1, "", null) and startRecord(1, null, null) do nothing. After
        // startRecord(1, "42", null), a call with scene 2 is ignored and scene stays 1.
        if (uid.isNullOrEmpty() || recording) return
        // scene is set before the flag and before listeners run, so a listener that reads scene
        // sees the new one.
        this.scene = scene
        recording = true
        // Listeners run on the calling thread and are passed true.
        recordStateListeners.forEach { it.onRecordStateChanged(true) }
    }

    companion object {
        private val instance = AudioRecordService()

        @JvmStatic fun getInstance(): AudioRecordService = instance
    }
}
