/*
 * Creates a Widget for a Context, passing the dimEnable choice to implementations.
 */
package widget

import android.content.Context

interface WidgetFactory {
    fun create(context: Context, dimEnable: Boolean): Widget
}
