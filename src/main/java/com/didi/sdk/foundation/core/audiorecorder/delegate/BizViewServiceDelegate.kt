/*
 * Shows microphone-permission tip dialogs and a permission float card through a business view
 * service that is looked up again on every call. When the lookup returns null, nothing is shown
 * and null is returned. Each dialog variant passes its own content text to showDialog. showDialog
 * logs the scene, fires a dialog with a go-settings button and a cancel button, and reports
 * whether the dialog came up. Each button click is logged and reported with its scene before the
 * caller's callback runs. Only the trip variant adds a timeout report, through one shared Runnable
 * field that both posting and removal use.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker.InternalMicPermisCheckScene
import com.didi.sdk.tools.utils.Schedulers

/**
 * The supplier is called on every use rather than once, so each method sees whatever service it
 * returns at that moment, and a null result makes the method do nothing.
 */
internal class BizViewServiceDelegate(
    private val _acquireBizViewService: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService?
) {

    companion object {
        /**
         * 3 * 60 * 1000 gives 180000 milliseconds, three minutes; the product fits in Int before
         * it is stored as Long.
         */
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS: Long = 3 * 60 * 1000
    }

    fun showTripCheckDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val res: Resources = curPage.resources
        // Scheduled before the dialog is shown, and removed again when no dialog comes up. Otherwise
        // only the trip dialog's go-settings or cancel click removes it, so with neither click
        // within three minutes the timeout is reported.
        Schedulers.ins.postDelayed(
            _tripDialogTimeoutTask,
            TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS
        )
        // The go-settings click runs onTripConfirmed, so the pending timeout is removed before the
        // caller's listener runs; the cancel click runs onTripCancelled.
        return showDialog(
            curPage,
            scene,
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check),
            { onTripConfirmed(positiveBtnClickListener) },
            ::onTripCancelled
        ).also { if (it == null) onTripCancelled() }
    }

    /**
     * Unlike the trip variant, no timeout is scheduled and no cancel callback is passed, so a
     * cancel click is only logged and reported.
     */
    fun showAutoEndOffDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? = showDialog(
        curPage,
        scene,
        curPage.resources
            .getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off),
        { positiveBtnClickListener?.run() }
    )

    fun showStartOffDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? = showDialog(
        curPage,
        scene,
        curPage.resources
            .getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off),
        { positiveBtnClickListener?.run() }
    )

    fun showPermissionDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? = showDialog(
        curPage,
        scene,
        curPage.resources
            .getString(R.string.hh_mic_permission_tips_dialog_content_for_default),
        { positiveBtnClickListener?.run() }
    )

    /**
     * The log records the created card, or null when no service is available or the service
     * created no card.
     */
    fun createPermissionFloatCard(context: Context): BizPermissionFloatCardView? =
        _acquireBizViewService()
            ?.createPermissionFloatCard(context)
            .also {
                AudioRecordBizHolder.ins.getLogger().fi {
                    "BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：$it"
                }
            }

    fun showMessage(msg: String) {
        // With no service available, the message is dropped without any log.
        _acquireBizViewService()?.showToast(msg)
    }

    // 行程内确认弹窗超时未响应时上报
    private val _tripDialogTimeoutTask = Runnable {
        // Because this field holds one instance, the task posted in showTripCheckDialog and the
        // task removed on a click or on a missing dialog are the same object.
        AudioRecordBizHolder.ins
            .getAudioRecordBizReporter()
            .reportMicPermisTipsDialogTimeout()
    }

    private fun onTripConfirmed(callback: Runnable?) {
        // The timeout is removed before the callback runs, so it is already gone when the callback
        // starts.
        Schedulers.ins.removeCallbacks(_tripDialogTimeoutTask)
        callback?.run()
    }

    private fun invokeRunnable(runnable: Runnable?) {
        runnable?.run()
    }

    private fun showDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene
        scene: Int,
        content: String,
        positiveBtnClickCallback: Runnable?,
        negativeBtnClickCallback: Runnable? = null
    ): BizDialog? {
        val res = curPage.resources
        AudioRecordBizHolder.ins.getLogger().fi {
            "BizViewServiceDelegate -> 展示${MicPermissionChecker.ins.convert(scene)}-麦克风权限提醒弹窗"
        }
        // The show-state report gets it != null, so it marks the dialog as shown only when a
        // service existed and fireDialog returned a dialog.
        return _acquireBizViewService()
            ?.fireDialog(
                curPage,
                res.getString(R.string.hh_mic_permission_tips_dialog_title),
                content,
                res.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings),
                { onGoSettingsClicked(scene, positiveBtnClickCallback) },
                res.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel)
            ) { onDenyClicked(scene, negativeBtnClickCallback) }
            .also {
                AudioRecordBizHolder.ins
                    .getAudioRecordBizReporter()
                    .reportMicPermisTipsDialogShowState(scene, it != null)
            }
    }

    private fun onTripCancelled() {
        // This runs both on a cancel click and when no dialog comes up, so the timeout report
        // fires only when a shown dialog gets no click.
        Schedulers.ins.removeCallbacks(_tripDialogTimeoutTask)
    }

    private fun onDenyClicked(
        @InternalMicPermisCheckScene scene: Int,
        negativeBtnClickCallback: Runnable?
    ) {
        AudioRecordBizHolder.ins.getLogger().fi {
            "BizViewServiceDelegate -> ${MicPermissionChecker.ins.convert(scene)}-麦克风权限提醒弹窗“取消”按钮点击"
        }
        // A cancel click is reported as false, while a go-settings click is reported as true.
        AudioRecordBizHolder.ins
            .getAudioRecordBizReporter()
            .reportMicPermisTipsDialogBtnState(scene, false)
        invokeRunnable(negativeBtnClickCallback)
    }

    private fun onGoSettingsClicked(
        @InternalMicPermisCheckScene scene: Int,
        commonRunnable: Runnable?
    ) {
        AudioRecordBizHolder.ins.getLogger().fi {
            "BizViewServiceDelegate -> ${MicPermissionChecker.ins.convert(scene)}-麦克风权限提醒弹窗“去设置”按钮点击"
        }
        AudioRecordBizHolder.ins
            .getAudioRecordBizReporter()
            .reportMicPermisTipsDialogBtnState(scene, true)
        // The callback may be null; the click is still logged and reported.
        invokeRunnable(commonRunnable)
    }

}
