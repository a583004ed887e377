/*
 * A null context, no ConnectivityManager or no active network all give false; otherwise the active
 * network's connected flag decides.
 */
package com.didi.sdk.util

import android.content.Context
import android.net.ConnectivityManager

/** Network state checks. */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
