/*
 * Opens a geo: URI with an ACTION_VIEW intent, so the app that handles it shows the point with the
 * title as its label. A null activity makes the call do nothing, and the only instance is built
 * eagerly in the companion.
 */
package ki

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.MapServiceProvider

/** Starts navigation to a point in the device's map app. */
class Navigator private constructor() {

    fun navigate(activity: FragmentActivity?, navInfo: MapServiceProvider.NavInfo) {
        val context = activity ?: return
        // Example: lat 39.9, lng 116.4 and title "A B" give geo:39.9,116.4?q=39.9,116.4(A%20B). A
        // null title leaves the parentheses empty.
        val uri = Uri.parse("geo:${navInfo.lat},${navInfo.lng}?q=${navInfo.lat},${navInfo.lng}(${Uri.encode(navInfo.title ?: "")})")
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            // no map app on the device
        }
    }

    companion object {
        private val instance = Navigator()

        @JvmStatic fun getInstance(): Navigator = instance
    }
}
