package com.didi.sdk.foundation.core.audiorecorder.api

/**
 *   时长变化的回调监听。
 *   Audio record duration changed callback.
 */
interface AudioRecordDurationListener {
    /**
     *   时长变化回调。
     *   Audio record duration changed callback.
     *
     *   @param duration 当前时长
     *                   Current duration.
     */
    fun onDurationChanged(duration: Int)
}
