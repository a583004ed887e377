/*
 * Groups dialog contracts: a loading-dialog service, click callbacks and listeners, and a mutable
 * DialogInfo model with builders. Each builder fills one instance in place, and build returns that
 * same instance, so builder calls made after build still change the returned object.
 */
package com.didi.sdk.business.api

/** Dialog contracts: button infos and the callbacks of dialog buttons. */
interface DialogServiceProvider {

    /** A loading dialog that can show a message and dismiss itself after a timeout. */
    interface LoadingService {
        fun show(): android.app.Dialog?
        fun showMessage(msg: String?): android.app.Dialog?
        fun showWithTimeout(timeout: Long): android.app.Dialog?
        fun dismiss()
        fun isShowing(): Boolean
        fun getInstance(): android.app.Dialog?
    }

    /**
     * Callbacks receive the dialog's order id, a typed response and a key, all of which may be
     * null.
     */
    interface DialogCallback<T> {
        fun onNegativeClick(dialogOrderId: String?, response: T?, key: String?)
        fun onPositiveClick(dialogOrderId: String?, response: T?, key: String?)
    }

    /**
     * No-op implementation, so subclasses override only the click they handle.
     */
    open class DialogCallbackAdapter<T> : DialogCallback<T> {
        override fun onNegativeClick(dialogOrderId: String?, response: T?, key: String?) {}
        override fun onPositiveClick(dialogOrderId: String?, response: T?, key: String?) {}
    }

    /**
     * Both click listeners take the same three values: button type, scheme type and key.
     */
    interface OnButtonClickListener {
        fun onButtonClick(buttonType: Int, schemeType: Int, key: String?)
    }

    interface OnClickListener {
        fun onClick(buttonType: Int, schemeType: Int, key: String?)
    }

    /**
     * Defaults are cancelable, with no title, content, buttons or icon.
     */
    open class DialogInfo {
        var title: String? = null
        var content: String? = null
        var cancelable: Boolean = true
        /**
         * DialogServiceManager.buildDialog uses at most the first three entries.
         */
        var button: List<DialogButtonInfo>? = null
        var iconUrl: String? = null

        /**
         * clickEvent and url are constructor properties; the nested builder leaves both null.
         */
        open class DialogButtonInfo(var clickEvent: String? = null, var url: String? = null) {
            var text: String? = null
            var is_highlight: Boolean = false
            /**
             * The action type handed to the dialog listener on click; 0 unless set.
             */
            var type: Int = 0
            /**
             * When true, buildDialog's click handler dismisses the dialog before calling the
             * listener.
             */
            var closeOnClick: Boolean = true

            class Builder {
                private val info = DialogButtonInfo()
                fun setText(text: String?) = apply { info.text = text }
                fun setCloseOnClick(close: Boolean) = apply { info.closeOnClick = close }
                fun setActionType(type: Int) = apply { info.type = type }
                fun build(): DialogButtonInfo = info
            }
        }

        class Builder {
            private val info = DialogInfo()
            fun setTitle(title: String?) = apply { info.title = title }
            fun setContent(content: String?) = apply { info.content = content }
            fun setCancelable(cancelable: Boolean) = apply { info.cancelable = cancelable }
            /**
             * Appends by building a new list with the button at the end, so in buildDialog the
             * first call gives the positive button, the second the negative and the third the
             * neutral one.
             */
            fun setPositiveButton(button: DialogButtonInfo) = apply { info.button = (info.button ?: emptyList()) + button }
            fun build(): DialogInfo = info
        }
    }
}
