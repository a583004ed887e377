/*
 * Shows the recorder's dialogs as system alert dialogs, its permission card as plain text and its
 * messages as app toasts.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.app.AlertDialog
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService

/** The app's view service of the recorder: system alert dialogs, a text card and toasts. */
internal class DefaultBizViewService : BizViewService {

    override fun fireDialog(activity: FragmentActivity, title: String, content: String,
                            positiveText: String, onPositive: () -> Unit,
                            negativeText: String, onNegative: () -> Unit): BizViewService.BizDialog? {
        // A finishing activity gets no dialog, and the caller receives null instead of a handle.
        if (activity.isFinishing) return null
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
            .setNegativeButton(negativeText) { _, _ -> onNegative() }
            .setCancelable(false)
            .show()
        // Wraps the alert dialog so callers can close it through BizDialog without holding the
        // platform type.
        return object : BizViewService.BizDialog {
            override fun dismiss() = dialog.dismiss()
        }
    }

    override fun createPermissionFloatCard(context: Context): BizViewService.BizPermissionFloatCardView =
        PermissionFloatCard(context)

    override fun showToast(msg: String) = ToastHelper.getInstance().showToast(msg)

    /** A card that asks for the microphone permission. */
    class PermissionFloatCard(context: Context) : TextView(context), BizViewService.BizPermissionFloatCardView {
        init {
            // The text comes from a string resource, so the card shows the localized permission
            // tip.
            setText(R.string.hh_mic_permission_tips_window_content)
        }
    }
}
