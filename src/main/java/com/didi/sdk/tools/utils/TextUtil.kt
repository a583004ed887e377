/*
 * Null-tolerant helpers that check, style and format strings for display.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Null-safe string checks. */
object TextUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isEquals(a: String?, b: String?): Boolean = a == b

    /**
     * Drops the braces of each "{...}" part of the text and shows that part in the colour, at the
     * size in dp when the size is above 0, and bold when asked.
     */
    @JvmStatic
    fun highlight(text: String?, size: Int, color: Int, bold: Boolean): CharSequence {
        val out = SpannableStringBuilder()
        if (text == null) return out
        // Matches only braces with no brace inside, so "{a{b}}" becomes "{ab}" with just "b"
        // styled.
        val regex = Regex("\\{([^{}]*)\\}")
        var last = 0
        for (m in regex.findAll(text)) {
            // Copies the plain text between matches. range.last is inclusive, hence last =
            // range.last + 1 below. For example, "Pay {12} now" gives "Pay 12 now" with "12"
            // spanning 4 to 6.
            out.append(text, last, m.range.first)
            val start = out.length
            out.append(m.groupValues[1])
            out.setSpan(ForegroundColorSpan(color), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The true flag reads size as dp. EXCLUSIVE_EXCLUSIVE keeps text inserted later at the
            // span edges unstyled.
            if (size > 0) out.setSpan(AbsoluteSizeSpan(size, true), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = m.range.last + 1
        }
        out.append(text, last, text.length)
        return out
    }

    @JvmStatic
    fun highlight(text: String?, color: Int): CharSequence = highlight(text, 0, color, false)

    /** A price with the symbol of the currency, e.g. "¥12.5"; no price gives "". */
    @JvmStatic
    fun formatAmount(price: String?, currency: String?): CharSequence {
        if (price.isNullOrEmpty()) return ""
        val symbol = try {
            // The symbol is always looked up for Locale.CHINA. A null code gives an empty symbol.
            // A code that is not ISO 4217 throws and is then used itself, so "XX" and "5" give
            // "XX5".
            java.util.Currency.getInstance(currency).getSymbol(java.util.Locale.CHINA)
        } catch (e: Exception) {
            currency.orEmpty()
        }
        return symbol + price
    }

    /** A time of day (epoch ms) as "HH:mm" in the locale; no time gives "". */
    @JvmStatic
    fun formatTime(time: Long?, locale: java.util.Locale?): CharSequence =
        if (time == null) "" else java.text.SimpleDateFormat("HH:mm", locale ?: java.util.Locale.getDefault()).format(java.util.Date(time))
}
