/*
 * Shows a tips popup below an anchor view; subclasses supply the layout, the offsets,
 * outside-touch behavior and text formatting. The content view is inflated once when the object is
 * built and reused by every popup, so setTipsText and setVisible work even before show. show
 * creates a PopupWindow only when none is showing and keeps it in popupWindow. dismissIfShowing
 * clears that field, while dismiss leaves it set.
 */
package com.kf.universal.pay.onecar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kf.universal.pay.onecar.R

abstract class CommonPopWindow(val context: Context) {
    @SuppressLint("InflateParams")
    val view: View = LayoutInflater.from(context).inflate(getLayoutId(), null)

    @LayoutRes abstract fun getLayoutId(): Int

    abstract fun isOutsideTouchable(): Boolean

    abstract fun getXOffset(anchor: View): Int

    abstract fun getYOffset(anchor: View): Int

    abstract fun formatText(text: String): CharSequence

    var popupWindow: PopupWindow? = null

    var closeListener: (() -> Unit)? = null

    fun setTipsText(text: String) {
        val tips = view.findViewById<TextView>(R.id.pay_tips_text)
        tips.text = formatText(text)
    }

    fun setVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun show(anchor: View): PopupWindow {
        // Returns the same window while it is showing, so repeated calls don't stack popups over
        // each other.
        if (popupWindow?.isShowing == true) return popupWindow!!

        val popupWindow =
            PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow.apply {
            // A background drawable is set so that touches outside can dismiss the window when
            // isOutsideTouchable is true.
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = this@CommonPopWindow.isOutsideTouchable()
            isTouchable = true
            isFocusable = false
            showAsDropDown(anchor, getXOffset(anchor), getYOffset(anchor))
        }
        this.popupWindow = popupWindow
        return popupWindow
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun dismissIfShowing() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }
}
