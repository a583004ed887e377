/*
 * Builds and shows dispatch dialogs from DMC message data. parseHookInfo decodes the message's
 * hook-info JSON into an ExceptionInfo and takes its DialogInfo, returning null on empty or
 * malformed input. That nullable result can go straight to showDialog, which skips null or
 * untitled info and shows the rest through DialogServiceManager. showPop instead hands a
 * PopInfoDialog to DialogQueueManager. The object keeps no state between calls.
 */
package dispatch

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.ExceptionInfo
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.PopInfo
import com.didi.sdk.business.view.DialogQueueManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dialog.PopInfoDialog
import dmcmessage.DmcMessage
import utils.CollectionUtil

object DispatchDialogUtils {

    /**
     * 弹框
     */
    fun showDialog(context: Context, hookInfo: DialogInfo?) {
        if (hookInfo == null || TextUtils.isEmpty(hookInfo.title)) {
            return
        }
        // The caller's DialogInfo is changed in place: an empty button list is replaced by a
        // single highlighted button with the localized text, so the shown dialog is never left
        // without a button.
        if (CollectionUtil.isEmpty(hookInfo.button)) {
            val buttons: ArrayList<DialogInfo.DialogButtonInfo> =
                ArrayList<DialogInfo.DialogButtonInfo>()
            val defaultButton: DialogInfo.DialogButtonInfo =
                DialogInfo.DialogButtonInfo()
            defaultButton.text = context.getString(R.string.hh_dispatch_know)
            defaultButton.is_highlight = true
            defaultButton.type = 2
            buttons.add(defaultButton)
            hookInfo.button = buttons
        }
        DialogServiceManager.getInstance()
            .showDialog(context, hookInfo)
    }

    /**
     * 解析并构建弹框
     */
    fun parseHookInfo(dmcMsg: DmcMessage<DispatchDmcData.Data>): DialogInfo? {
        var dialogInfo: DialogInfo? = null
        try {
            // An empty hook-info string skips parsing and leaves the result null.
            if (!TextUtils.isEmpty(dmcMsg.data?.getHookInfo())) {
                val gson: Gson = Gson()
                val exceptionInfo = gson.fromJson<ExceptionInfo>(
                    dmcMsg.data?.getHookInfo(),
                    ExceptionInfo::class.java
                )
                dialogInfo = exceptionInfo.getDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            Logger.l().error("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return dialogInfo
    }

    /**
     * 轻弹框
     */
    fun showPop(supportFragmentManager: FragmentManager, context: Context, popInfo: PopInfo?) {
        // A missing pop, or one whose title is empty, is not queued.
        if (popInfo == null || TextUtils.isEmpty(popInfo.getTitle())) {
            return
        }
        // The pop is queued through the manager rather than shown at once.
        DialogQueueManager.getInstance()
            .show(supportFragmentManager, PopInfoDialog(context, popInfo), 0)
    }
}
