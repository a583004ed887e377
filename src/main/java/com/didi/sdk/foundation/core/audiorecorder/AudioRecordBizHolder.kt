/*
 * One shared holder gives the recorder its logger, analytics reporter and host view service. Its
 * delegate reads the current view service each time it runs.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.util.Log
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didichuxing.omega.sdk.Omega

/** Holds the recorder's logger, reporter and host view service. */
class AudioRecordBizHolder private constructor() {

    private val logger = AudioRecordLogger()
    private val reporter = AudioRecordBizReporter()

    /** The host view service; the app's own one unless the host sets another. */
    var bizViewService: AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService? = DefaultBizViewService()

    /**
     * Passes a lambda rather than the value, so each call sees the most recently assigned view
     * service, including null.
     */
    internal val bizViewServiceDelegate = BizViewServiceDelegate { bizViewService }

    fun getLogger(): AudioRecordLogger = logger

    fun getAudioRecordBizReporter(): AudioRecordBizReporter = reporter

    class AudioRecordLogger {
        /**
         * The lambda runs on every call, and the line is always written at info level under a
         * fixed tag.
         */
        fun fi(msg: () -> String) {
            Log.i("AudioRecorder", msg())
        }
    }

    /** Reports the microphone-permission tips dialog to analytics. */
    class AudioRecordBizReporter {
        fun reportMicPermisTipsDialogTimeout() {
            Omega.trackEvent("hh_mic_permis_tips_dialog_timeout")
        }

        fun reportMicPermisTipsDialogShowState(scene: Int, shown: Boolean) {
            // Booleans go to analytics as 1 or 0; for example, shown = false sends "shown" to 0.
            Omega.trackEvent("hh_mic_permis_tips_dialog_show", mapOf("scene" to scene, "shown" to if (shown) 1 else 0))
        }

        fun reportMicPermisTipsDialogBtnState(scene: Int, goSettings: Boolean) {
            Omega.trackEvent("hh_mic_permis_tips_dialog_btn", mapOf("scene" to scene, "go_settings" to if (goSettings) 1 else 0))
        }
    }

    companion object {
        @JvmStatic
        val ins = AudioRecordBizHolder()
    }
}
