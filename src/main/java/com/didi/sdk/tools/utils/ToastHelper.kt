/*
 * A null text is replaced by an empty string, so the toast still shows.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.widget.Toast

/** Shows a short toast of a text. */
object ToastHelper {
    @JvmStatic
    fun toast(context: Context, text: CharSequence?) {
        Toast.makeText(context, text ?: "", Toast.LENGTH_SHORT).show()
    }
}
