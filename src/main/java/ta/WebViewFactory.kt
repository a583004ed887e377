/*
 * Builds a HybridView for the given context each time create is called.
 */
package ta

import android.content.Context
import ra.HybridView

/** Creates the web views of the web container. */
interface WebViewFactory {
    fun create(context: Context): HybridView
}
