/*
 * Returns the drawable itself for chaining. Int.dimenPx forwards to the top-level dimenPx on the
 * application resources.
 */
package com.didi.sdk.foundation.tools

import android.graphics.drawable.GradientDrawable

/** Fills the drawable with one colour. */
fun GradientDrawable.applyShape(color: Int): GradientDrawable {
    setColor(color)
    return this
}

/** This dimension resource in whole pixels. */
fun Int.dimenPx(): Int = dimenPx(this)
