/*
 * Callback interface that is told through one boolean whether push is offline.
 */
package app.push

import uz.ModuleScope

@ModuleScope
interface PushConnectionListener {
    fun onOfflineChanged(isOffline: Boolean)
}
