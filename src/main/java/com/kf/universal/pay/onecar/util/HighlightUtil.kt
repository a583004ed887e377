/*
 * Builds a styled CharSequence and marks its ranges with a color, a size in dp, bold and a
 * typeface, adding each only when its argument asks for it.
 */
package com.kf.universal.pay.onecar.util

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

/** Highlights part of a text: a given range, or else each part written between braces ({...}). */
object HighlightUtil {
    class HighlightRange(val start: Int, val end: Int)

    @JvmStatic
    fun highlightWithTextSize(
        text: String, dp: Int, color: Int, font: Typeface?, isBold: Boolean, range: HighlightRange?
    ): CharSequence {
        val ranges = mutableListOf<IntRange>()
        val sb = SpannableStringBuilder()
        if (range != null) {
            sb.append(text)
            // Both ends are clamped into the text, so (2, 99) on a 5-character text marks indices
            // 2 to 4; an end before the start gives an empty range, which is skipped below.
            ranges.add(range.start.coerceIn(0, text.length) until range.end.coerceIn(0, text.length))
        } else {
            var i = 0
            // "Pay {12} now" gives "Pay 12 now" with 4 until 6 marked; an unmatched { is kept as
            // plain text, and "{a{b}c}" marks "a{b" and leaves "c}" plain.
            while (i < text.length) {
                val open = text.indexOf('{', i)
                val close = if (open < 0) -1 else text.indexOf('}', open + 1)
                if (open < 0 || close < 0) {
                    sb.append(text, i, text.length)
                    break
                }
                sb.append(text, i, open)
                val start = sb.length
                sb.append(text, open + 1, close)
                ranges.add(start until sb.length)
                i = close + 1
            }
        }
        for (r in ranges) {
            if (r.isEmpty()) continue
            val end = r.last + 1
            // A color of 0 adds no color span, so 0 cannot serve as a highlight color.
            if (color != 0) sb.setSpan(ForegroundColorSpan(color), r.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (dp > 0) sb.setSpan(AbsoluteSizeSpan(dp, true), r.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isBold) sb.setSpan(StyleSpan(Typeface.BOLD), r.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The TypefaceSpan(Typeface) constructor exists only from Android P, so older devices
            // get no font span.
            if (font != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                sb.setSpan(TypefaceSpan(font), r.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return sb
    }
}
