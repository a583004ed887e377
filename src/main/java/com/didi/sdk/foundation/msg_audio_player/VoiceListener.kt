/*
 * Two entry points for the same message: one plays from a cache file path, the other from freshly
 * downloaded bytes.
 */
package com.didi.sdk.foundation.msg_audio_player

/** Plays a message's voice clip: from the cache file, or just downloaded. */
interface VoiceListener {
    fun playCachedVoice(voiceUrl: String?, msgId: String?, path: String?, priority: Int, extInfo: String?)
    fun playDownloadedVoice(voiceUrl: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?)
}
