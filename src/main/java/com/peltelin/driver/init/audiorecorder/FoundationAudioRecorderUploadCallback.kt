/*
 * Forwards the outcome of an upload network request to the recorder's upload callback: errors
 * become onFailure, and successful responses are passed to onSuccess.
 */
package com.peltelin.driver.init.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class FoundationAudioRecorderUploadCallback(private val callback: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadCallback?) : NetRequestCallback<AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse> {
  /**
   * The error id and response are dropped, and a null callback turns both results into no-ops.
   */
  override fun onReceiveError(id: String?, response: BaseNetResponse?) {
    callback?.onFailure()
  }

  override fun onReceiveResponse(id: String?, result: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse) {
    callback?.onSuccess(result)
  }

}
