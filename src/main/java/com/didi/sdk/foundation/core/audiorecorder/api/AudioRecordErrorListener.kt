package com.didi.sdk.foundation.core.audiorecorder.api

/**
 *   录音过程中的异常回调监听。
 *   Audio record exception callback.
 */
interface AudioRecordErrorListener {
    /**
     *   录音过程中的异常回调。
     *   Audio record exception callback.
     *
     *   @param errCode 异常错误码
     *                  Error code.
     */
    fun onError(errCode : Int)
}
