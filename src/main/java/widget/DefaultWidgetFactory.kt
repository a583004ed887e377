/*
 * Builds the plain Widget dialog and passes the dim setting through.
 */
package widget

import android.content.Context

/** The default loading widget look. */
class DefaultWidgetFactory : WidgetFactory {
    override fun create(context: Context, dimEnable: Boolean): Widget = Widget(context, dimEnable)
}
