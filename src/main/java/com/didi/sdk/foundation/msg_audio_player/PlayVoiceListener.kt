/*
 * Two overloads offer the same clip, either as a file path or as its bytes; returning true claims
 * the playback.
 */
package com.didi.sdk.foundation.msg_audio_player

/** May take over playing a voice clip (return true), and is told when a clip cannot be played. */
interface PlayVoiceListener {
    fun onPlayError()
    fun onPlayVoice(voiceUrl: String?, msgId: String?, path: String?, priority: Int, extInfo: String?): Boolean
    fun onPlayVoice(voiceUrl: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?): Boolean
}
