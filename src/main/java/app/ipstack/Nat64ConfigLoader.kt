/*
 * Feeds the default network's current link properties to Nat64Updater at once, then registers a
 * single default-network callback that feeds every later change and calls Nat64Mapper.reset when
 * that network is lost.
 */
package app.ipstack

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network

/** Watches the default network and feeds each change of its link properties to Nat64Updater. */
object Nat64ConfigLoader {
    @Volatile
    private var callback: ConnectivityManager.NetworkCallback? = null

    fun load(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // Runs on every load call, even when the callback already exists, so a repeated load
        // refreshes the state.
        Nat64Updater.update(cm.getLinkProperties(cm.activeNetwork))
        if (callback != null) return
        val cb = object : ConnectivityManager.NetworkCallback() {
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                Nat64Updater.update(linkProperties)
            }

            override fun onLost(network: Network) {
                // Losing the default network drops the mapping rather than updating it.
                Nat64Mapper.reset()
            }
        }
        callback = cb
        cm.registerDefaultNetworkCallback(cb)
    }
}
