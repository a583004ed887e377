package com.peltelin.driver.init.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.fortyninenoidkfrnl

class FoundationAudioRecorderUploadCallback(private val callback: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.fortyninejhypcpl_2?) : fortyninenoidkfrnl<AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse> {
  /**
   * The response is not forwarded; the callback is invoked with no arguments.
   */
  override fun fortyninejhypcpl(id: String?, response: BaseNetResponse?) {
    callback?.fortyninejhypcpl()
  }

  /**
   * The callback is nullable; without one, upload results are discarded.
   */
  override fun fortyninejhypcpl(id: String?, result: AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse) {
    callback?.fortyninejhypcpl(result)
  }

}
