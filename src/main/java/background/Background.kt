/*
 * Sets a view's drawable background and can clip the view to rounded corners.
 */
package background

import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DrawableRes

/**
 * Sets the drawable as background; when [rounded], the view is clipped to corners of [radiusDp] dp.
 */
fun View.applyBackground(@DrawableRes res: Int, rounded: Boolean, radiusDp: Int) {
    setBackgroundResource(res)
    if (rounded) {
        // dp are turned into pixels, e.g. 8 dp at density 2.0 gives 16 px.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp.toFloat(), resources.displayMetrics)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the view's current size on each call, so the outline follows resizes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
