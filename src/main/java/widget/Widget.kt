/*
 * Dialog with a centered vertical layout of a spinner above a message line. The static create asks
 * a factory for the dialog, then sets cancelability and the message on it.
 */
package widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Loading dialog with a spinner and a message; a WidgetFactory builds it. */
open class Widget(context: Context, dimEnable: Boolean) : Dialog(context) {
    val messageView = TextView(context)

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        content.addView(ProgressBar(context))
        content.addView(messageView)
        setContentView(content)
        // Dialogs dim the screen behind them by default; clearing the flag leaves the screen
        // undimmed when dimEnable is false.
        if (!dimEnable) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun updateMessage(msg: String?) {
        messageView.text = msg
    }

    fun isActive(): Boolean = isShowing

    companion object {
        @JvmStatic
        fun create(context: Context, msg: String, cancelable: Boolean, dimEnable: Boolean, factory: WidgetFactory): Widget? =
            factory.create(context, dimEnable).apply {
                setCancelable(cancelable)
                updateMessage(msg)
            }
    }
}
