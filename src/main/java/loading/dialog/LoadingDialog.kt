/*
 * Wraps a Widget built by a WidgetFactory as a loading service. The constructor creates the widget
 * once, and show, showMessage and showWithTimeout all route through showAndAutoDismiss, which
 * optionally updates the text, shows the widget and, for a positive timeout, posts one reusable
 * runnable that calls dismiss. dismiss hides the widget, then cancels and clears that runnable.
 */
package loading.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.widgets.R
import widget.DefaultWidgetFactory
import widget.Widget
import widget.WidgetFactory

open class LoadingDialog(
    context: Context,
    msg: String?,
    cancelable: Boolean = true,
    dimEnable: Boolean = true,
    factory: WidgetFactory = DefaultWidgetFactory()
) : DialogServiceProvider.LoadingService {
    @JvmField
    protected var mDialog: Widget?
    protected var mAutoDismissRunnable: Runnable? = null

    init {
        // Only a null msg falls back to the default tips resource.
        val message = msg ?: context.resources
            .getString(R.string.kf_default_loading_tips)
        mDialog = Widget.create(context, message, cancelable, dimEnable, factory)
    }

    /**
     * 显示Loading弹窗，超过超时时间后，自动消失，返回Dialog对象
     *
     * @param timeout 超时时间
     * @return Dialog对象
     */
    override fun showWithTimeout(timeout: Long): Dialog? {
        showAndAutoDismiss(null, timeout)
        return mDialog
    }

    /**
     * 显示Loading弹窗，不自动消失，返回Dialog对象
     *
     * @param msg 提示信息
     * @return Dialog对象
     */
    override fun showMessage(msg: String?): Dialog? {
        // A timeout of 0 schedules no auto-dismiss, so the widget stays up until dismiss is
        // called.
        showAndAutoDismiss(msg, 0)
        return mDialog
    }

    private fun ensureAutoDismissRunnable() {
        // Created lazily and kept, so dismiss can pass the same instance to removeCallbacks.
        if (mAutoDismissRunnable == null) {
            mAutoDismissRunnable = Runnable { dismiss() }
        }
    }

    private fun showAndAutoDismiss(msg: String? = null, timeout: Long = 0) {
        // Exceptions while showing are swallowed, so callers still get mDialog back.
        try {
            mDialog?.run {
                // isEmpty is true for null or an empty text, and then the current message is kept.
                if (!TextUtils.isEmpty(msg)) {
                    updateMessage(msg)
                }
                show()
                // For example, timeout 3000 posts dismiss after that delay, while 0 or a negative
                // value posts nothing.
                if (timeout > 0) {
                    ensureAutoDismissRunnable()
                    Schedulers.postDelayed(mAutoDismissRunnable!!, timeout)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun dismiss() {
        try {
            mDialog?.run {
                dismiss()
            }
        } catch (e: Exception) {
        }

        // Removing the pending post stops a later timed dismiss; nulling the field makes the next
        // timed show create a fresh runnable.
        mAutoDismissRunnable?.run {
            Schedulers.removeCallbacks(this)
            mAutoDismissRunnable = null
        }
    }

    val isLoading: Boolean
        get() {
            // With no widget, isLoading is false.
            mDialog?.run {
                return isActive()
            }
            return false
        }

    override fun getInstance(): Dialog? {
        return mDialog
    }

    override fun isShowing(): Boolean {
        return isLoading
    }

    override fun show(): Dialog? {
        showAndAutoDismiss(null, 0)
        return mDialog
    }

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            msg: String?,
            cancelable: Boolean = true,
            dimEnable: Boolean = true,
            factory: WidgetFactory?
        ): LoadingDialog {
            // Java callers may pass a null factory, which is replaced by DefaultWidgetFactory.
            return LoadingDialog(context, msg, cancelable, dimEnable, factory ?: DefaultWidgetFactory())
        }
    }

}
