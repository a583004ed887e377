/*
 * Reads strings from the private app_prefs file and returns an empty string when the key is
 * absent.
 */
package storage

import android.content.Context

/** The app's plain preferences (file "app_prefs"). */
object PrefsUtil {
    private const val FILE = "app_prefs"

    @JvmStatic
    fun getString(context: Context, key: String): String =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "") ?: ""

}
