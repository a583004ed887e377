/*
 * Exposes TTS playback and request-environment lookups as static functions for Java callers,
 * forwarding each call to the TtsService or ReqEnv singleton. Both enqueue functions pass their
 * arguments unchanged to the same TtsService.enqueueVoice call and return its Int result.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.TtsService
import com.didi.sdk.business.api.VoicePlayApi
import com.didi.sdk.business.api.VoicePlayApi.PlayVoiceCode

class SpiDepsApi {
    companion object {
        /**
         * Resolved on first access and reused afterwards, so getInstance is not called until a
         * method needs the service.
         */
        private val ttsService by lazy { TtsService.getInstance() }
        private val reqEnv by lazy { ReqEnv.getInstance() }
        @JvmStatic
        fun getEnvValue() = reqEnv.getEnvValue()

        @JvmStatic
        fun stopVoice(taskId: Int) {
            // Fetches the TtsService instance directly rather than through the lazy field above.
            TtsService.getInstance().stopVoice(taskId);
        }

        @JvmStatic
        fun enqueueVoice(
            voiceData: ByteArray,
            @PlayVoiceCode priority: Int,
            listener: VoicePlayApi.PlayListener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.enqueueVoice(
                voiceData,
                priority, listener, msgId, extInfo)
        }


        @JvmStatic
        fun enqueueVoiceData(
            voiceData: ByteArray,
            @PlayVoiceCode priority: Int,
            listener: VoicePlayApi.PlayListener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.enqueueVoice(
                voiceData,
                priority, listener, msgId, extInfo
            )
        }
    }
}
