/*
 * After the recording configuration loads, registers it with the recorder service alongside a
 * config object built from it and the application. Apart from the managers, which are created
 * once, each answer is fetched anew on every call.
 */
package com.peltelin.driver.init.audiorecorder

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.lanbetor
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.fortyninenoidkfrnl
import com.didichuxing.security.safecollector.fortyninecplvn

/**
 * 配置加载成功后的回调
 *
 */
class FoundationAudioRecorderLoadCallback(private val application: Application) : FoundationAudioRecorder.LoadRecordConfigCallback {
  override fun onSucceed(recordConfig: FoundationAudioRecorder.BizAudioRecordConfig) {
    fortyninenoidkfrnl.fortynineidffkdmu().fortyninejhypcpl(recordConfig,
        object : AudioRecordServiceConfig {
          private val bizManagers = FoundationAudioRecorder.BizManagers(recordConfig)
          override fun fortyninenoidkfrnl(): AudioRecordServiceConfig.AudioRecordBizManagers {
            return bizManagers
          }

          // May be null when no activity is available, as the nullable return type allows.
          override fun fortyninefhsxojj(): FragmentActivity? {
            return lanbetor.fortyninenoidkfrnl().fortyninesabtpxtd()
          }

          override fun fortyninesabtpxtd(): Boolean {
            return fortyninecplvn.fortyninexedavr(application)
          }

          // Returns the application itself, so the context is not tied to any activity's lifetime.
          override fun fortyninejhypcpl(): Context {
            return application
          }

        })
  }
}
