/*
 * Declares the host-side services the recorder expects: a view service for dialogs, cards and
 * toasts, plus listener and callback types for login, online state, orders, dialogs, TTS and
 * uploads.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.net.BaseNetResponse

/** The host parts that the recorder works with. */
interface AudioRecordServiceConfig {

    interface AudioRecordBizManagers {

        /** Shows the recorder's dialogs, cards and toasts in the host's style. */
        interface BizViewService {
            /**
             * May return null when no dialog could be shown, so callers must cope with having no
             * handle to dismiss.
             */
            fun fireDialog(activity: FragmentActivity, title: String, content: String,
                           positiveText: String, onPositive: () -> Unit,
                           negativeText: String, onNegative: () -> Unit): BizDialog?

            fun createPermissionFloatCard(context: Context): BizPermissionFloatCardView?

            fun showToast(msg: String)

            interface BizDialog {
                fun dismiss()
            }

            /**
             * Declares no methods; it only marks the card type the host returns.
             */
            interface BizPermissionFloatCardView
        }

        interface BizPassportManager {
            interface LoginStateChangedListener
        }

        interface BizOnlineStateManager {
            interface OnlineStateChangedListener
        }

        interface BizOrderServingManager {
            interface OrderOrStateChangedListener
            interface TravelServingStateChangedListener
        }

        interface BizDialogManager {
            /** Told to dismiss. */
            interface DismissListener {
                fun onDismiss()
            }
        }

        interface TtsService {
            interface TtsListener
        }

        /** Uploads recordings. */
        interface BizAudioUploader {
            class UploadResponse : BaseNetResponse()

            /** Told the upload's failure (no argument) or its reply. */
            interface UploadCallback {
                /**
                 * onFailure carries no cause, so the only sign of a failed upload is which method
                 * runs.
                 */
                fun onFailure()
                fun onSuccess(response: UploadResponse)
            }
        }
    }
}
