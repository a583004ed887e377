/*
 * Declares the contract for a media playback engine: a data source given as a URL with optional
 * request headers, volume and mute control, playback speed, state queries such as buffering,
 * seeking or ended, position and seeking, and lifecycle calls from start through reset and
 * release.
 */
package media

interface VideoPlayer {
    /**
     * Both url and headers are nullable, so implementations must accept a missing source or no
     * extra headers.
     */
    fun setDataSource(url: String?, headers: Map<String, String>?)
    fun getVolume(): Int
    fun setVolume(volume: Int)
    fun getMaxVolume(): Int
    fun mute()
    fun unmute()
    fun isMuted(): Boolean
    fun isHardwareAccelerated(): Boolean
    fun hasVideo(): Boolean
    fun setSpeed(speed: Float)
    fun clampSpeed(speed: Float): Float
    fun isPlaying(): Boolean
    fun isSeeking(): Boolean
    fun isStalled(): Boolean
    fun isBuffering(): Boolean
    fun getBufferPercentage(): Int
    fun getTcpSpeed(): Long
    fun isLooping(): Boolean
    fun isPaused(): Boolean
    fun getDuration(): Long
    fun isLive(): Boolean
    fun isEnded(): Boolean
    fun isPending(): Boolean
    fun getCurrentPosition(): Long
    fun seekTo(pos: Long)
    fun setPosition(position: Long)
    fun isAudioEnabled(): Boolean
    fun setContinueFromLastPosition(continueFromLastPosition: Boolean)
    fun start()
    fun pause()
    fun stop()
    fun isPrepared(): Boolean
    fun reset()
    fun release()
}
