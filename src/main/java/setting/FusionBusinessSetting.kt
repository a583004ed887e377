/*
 * Hooks a business supplies to the web container: URL rewriting, extra headers, a user agent, an
 * interception check and a performance report sink.
 */
package setting

import android.content.Context
import org.json.JSONObject

/** A business's overrides of URL, headers, user agent and interception, and its performance sink. */
interface FusionBusinessSetting {
    fun resolveUrl(url: String): String?
    fun getHeaders(): Map<String, String>?
    fun getUserAgent(): String?
    fun shouldIntercept(context: Context, url: String): Boolean
    fun reportPerformance(url: String, performance: JSONObject)
}
