/*
 * Closes one DialogFragment when the recorder service reports a dismiss.
 */
package com.peltelin.driver.init.audiorecorder

import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * Dismisses the shown dialog, allowing state loss
 *
 */
class FoundationAudioRecorderDismissListener(private val dialog: DialogFragment) : AudioRecordServiceConfig.AudioRecordBizManagers.BizDialogManager.DismissListener {
  override fun onDismiss() {
    // Unlike plain dismiss, this does not throw once the host has saved its state.
    dialog.dismissAllowingStateLoss()
  }
}
