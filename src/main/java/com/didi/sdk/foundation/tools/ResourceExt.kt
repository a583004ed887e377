/*
 * Top-level helpers that read resources through the application context, fetched anew on each use,
 * and that style text views and gradient drawables.
 */
package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.didi.sdk.business.api.ContextProviderService

private val res get() = ContextProviderService.getInstance().appContext.resources

/** The colour of a colour resource. */
fun getColorInt(@ColorRes id: Int): Int = res.getColor(id, null)

/** A dimension resource in whole pixels. */
fun dimenPx(@DimenRes id: Int): Int = res.getDimensionPixelSize(id)

/** Parses a colour string such as "#FA6528"; an empty or bad string gives the fallback colour resource. */
fun colorFromString(color: String?, @ColorRes fallback: Int): Int =
    try {
        // Null or empty goes to the fallback without parsing. "#FA6528" parses, while "abc" makes
        // parseColor throw and lands in the catch.
        if (color.isNullOrEmpty()) getColorInt(fallback) else Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        getColorInt(fallback)
    }

/** Sets the text of a view that may be missing; a null text clears it. */
fun setTextSafe(view: TextView?, text: CharSequence?) {
    view?.text = text ?: ""
}

/** Fills the drawable with a gradient and rounds its corners (top-left, top-right, bottom-right, bottom-left). */
fun GradientDrawable.applyGradient(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
                                   topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): GradientDrawable {
    this.orientation = orientation
    colors = intArrayOf(startColor, endColor)
    // The array holds an x and a y radius per corner, clockwise from top-left. Giving both the
    // same value makes each corner circular, so 8f, 8f, 0f, 0f rounds only the top corners.
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    return this
}

/** The text of a string resource. */
fun Int.toResString(): String = res.getString(this)
