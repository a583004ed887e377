/*
 * Builder gathers the popup's text, width, touch flags and gravity. show(context) then wraps a
 * TextView in a PopupWindow of that width and wrap-content height. The resulting GuidePop is
 * placed under an anchor with showAsDropDown and closed with dismiss. build does the same and also
 * sets focusability from cancelable. Nothing appears on screen until showAsDropDown or
 * show(anchor, ...) runs.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** A guide bubble: a text popup shown below an anchor view. */
class GuidePop private constructor(val window: PopupWindow, private val gravity: Int) {

    /** Shows the bubble below the anchor; anchorScreenX is where the anchor sits on the screen. */
    fun showAsDropDown(anchor: View, xOffset: Int, yOffset: Int, anchorScreenX: Int) {
        // The stored gravity aligns the popup against the anchor, and the pixel offsets are added
        // to that position.
        window.showAsDropDown(anchor, xOffset, yOffset, gravity)
    }

    fun dismiss() = window.dismiss()

    fun show(anchor: View, xOffset: Int, yOffset: Int, anchorScreenX: Int) = showAsDropDown(anchor, xOffset, yOffset, anchorScreenX)

    /**
     * Setters return the builder for chaining, and the short names forward to the set ones.
     * Defaults are wrap-content width, no gravity, touchable, not outside-touchable and not
     * cancelable.
     */
    class Builder {
        private var text: CharSequence? = null
        private var outsideTouchable = false
        private var touchable = true
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var gravity = Gravity.NO_GRAVITY
        private var yOffset = 0

        fun setText(text: CharSequence?) = apply { this.text = text }
        fun setOutsideTouchable(outsideTouchable: Boolean) = apply { this.outsideTouchable = outsideTouchable }
        fun setTouchable(touchable: Boolean) = apply { this.touchable = touchable }
        fun setWidth(width: Int) = apply { this.width = width }
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setYOffset(yOffset: Int) = apply { this.yOffset = yOffset }
        private var cancelable = false
        fun text(text: CharSequence?) = setText(text)
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun width(width: Int) = setWidth(width)
        fun outsideTouchable(outsideTouchable: Boolean) = setOutsideTouchable(outsideTouchable)
        fun gravity(gravity: Int) = setGravity(gravity)
        fun offset(offset: Int) = setYOffset(offset)

        /** Like show(context); a cancelable bubble closes on a touch outside it. */
        fun build(context: Context): GuidePop = show(context).also { it.window.isFocusable = cancelable }

        /** Builds the bubble in the context; it appears with showAsDropDown. */
        fun show(context: Context): GuidePop {
            val content = TextView(context).apply { text = this@Builder.text }
            // The height always wraps the text; only the width can be configured.
            val window = PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.isOutsideTouchable = outsideTouchable
            window.isTouchable = touchable
            return GuidePop(window, gravity)
        }
    }
}
