package com.peltelin.driver.init.audiorecorder

import com.didi.sdk.business.api.DialogServiceProvider

/**
 * Runs the positive action for button type 1, otherwise the negative action
 *
 */
class FoundationAudioRecorderClickListener(private val positiveAction: Runnable?,
                                      private val negativeAction: Runnable?) : DialogServiceProvider.OnClickListener {
  /**
   * Any button type other than 1 runs the negative action; a null action makes the click do
   * nothing.
   */
  override fun onClick(buttonType: Int, schemeType: Int, key: String?) {
    if (buttonType == 1) {
      positiveAction?.run()
    } else {
      negativeAction?.run()
    }
  }
}
