/*
 * Builds the tag view once, in its constructor, from a RecommendTag; it takes no XML attributes,
 * hence the ViewConstructor lint suppression.
 */
package com.didi.sdk.business.core.hotmap.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.foundation.tools.colorFromString
import com.didi.sdk.foundation.tools.dimenPx

/** One recommend tag of a hot-map card: its text on a rounded background. */
@SuppressLint("ViewConstructor")
class HotMapV2CardItemTagView(tag: RecommendTag, context: Context) : TextView(context) {
    init {
        text = tag.text
        gravity = Gravity.CENTER
        // Size is in sp, so it follows the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        setTextColor(colorFromString(tag.textColor, R.color.color_666666))
        // The same dimension pads both sides and, below, sets the corner radius; top and bottom
        // padding are zero so height comes from the text.
        val pad = dimenPx(R.dimen._4_dp)
        setPadding(pad, 0, pad, 0)
        // A single line keeps a long tag from wrapping.
        setSingleLine()
        // Each view gets its own GradientDrawable, so colours are not shared between tags.
        background = GradientDrawable().apply {
            setColor(colorFromString(tag.backgroundColor, R.color.color_666666_alpha_8))
            cornerRadius = dimenPx(R.dimen._4_dp).toFloat()
        }
    }
}
