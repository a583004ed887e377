// Stand-in for the hybrid web container's web view: its activity and Android view, extras, the
// original URL and a JS bridge.
package ra

import android.content.Context
import android.view.View

interface HybridView {
    val activity: Context?
    val view: View? get() = null
    val bridgeInvoker: BridgeInvoker? get() = null
    val originalUrl: String? get() = null
    fun getExtraData(key: String): Any? = null

    interface BridgeInvoker {
        fun evaluate(js: String)
    }
}
