package com.didi.sdk.foundation.tools

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

/** Same as [colorFromString]. */
fun resolveColor(color: String?, @ColorRes fallback: Int): Int = colorFromString(color, fallback)

/** Same as [dimenPx]. */
fun getDimen(@DimenRes id: Int): Int = dimenPx(id)

/** [GradientDrawable.applyGradient] called as a plain function. */
fun applyGradient(drawable: GradientDrawable, startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
                  topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): Drawable =
    drawable.applyGradient(startColor, endColor, orientation, topLeft, topRight, bottomRight, bottomLeft)
