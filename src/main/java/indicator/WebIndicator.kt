/*
 * A horizontal ProgressBar built in code with no XML attributes. Setting max to 100 makes progress
 * a percentage, and reset puts it back to 0.
 */
package indicator

import android.content.Context
import android.widget.ProgressBar

/** Top progress bar of a web page. */
class WebIndicator(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
    init {
        max = 100
    }

    fun reset() {
        progress = 0
    }
}
