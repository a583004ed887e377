/*
 * Applies the same pixel size to both drawing and measuring, so the measured layout matches the
 * drawn text whatever the display density.
 */
package span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Sets the text size of the spanned text to an absolute size in pixels (a Float). */
class PixelSizeSpan(private val sizeInPx: Float) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.textSize = sizeInPx
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = sizeInPx
    }
}
