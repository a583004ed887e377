/*
 * Two TextView extensions style a button as normal or highlighted by applying the matching
 * drawable background and setting black or white text.
 */
package buttonstyle

import android.graphics.Color
import android.widget.TextView
import background.applyBackground
import com.didi.sdk.business.view.R

fun TextView.applyNormalStyle() {
    this.applyBackground(
        R.drawable.hh_shape_bg_btn_normal,
        true, 3
    )
    setTextColor(Color.BLACK)
}

fun TextView.applyHighlightStyle() {
    this.applyBackground(
        R.drawable.hh_shape_bg_btn_highlight,
        true, 3
    )
    setTextColor(Color.WHITE)
}
