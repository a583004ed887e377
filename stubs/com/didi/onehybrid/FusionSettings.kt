// Stands for the hybrid engine's default settings: cacheable types, interceptor, remind switch,
// offline bundle, and the URL resolver (headers, user agent, interception). Each value is a plain
// field with the engine's default, so the host (or a test) can set it.
package com.didi.onehybrid

import android.content.Context
import com.didi.onehybrid.jsbridge.InvokeMessage
import intercept.Interceptor
import ra.HybridView

class EngineResourceSetting {
    @JvmField var types: MutableList<String> = mutableListOf()
    @JvmField var allowTypes: MutableList<String> = mutableListOf()
    @JvmField var interceptor: Interceptor? = null
    @JvmField var remindEnabled = false
    @JvmField var interceptView = true

    fun getTypes(): Collection<String> = types
    fun getAllowTypes(): Collection<String> = allowTypes
    fun addInterceptor(): Interceptor? = interceptor
    fun isRemindEnabled(): Boolean = remindEnabled
    fun shouldInterceptView(view: HybridView?, url: String?): Boolean = interceptView
}

class EngineOfflineBundleSetting {
    var offlineInterceptor: Interceptor? = null
    @JvmField var offlineUrlPrefixes: MutableList<String> = mutableListOf()
    @JvmField var staticCacheRoot = "fusion/static"
    @JvmField var rootDir = "fusion"
    @JvmField var maxCacheSize = 50 * 1024 * 1024
    @JvmField var environmentName = "online"

    fun isOfflineUrl(url: String): Boolean = offlineUrlPrefixes.any { url.startsWith(it) }
    fun getStaticCacheRoot(): String = staticCacheRoot
    fun getRootDir(): String = rootDir
    fun getMaxCacheSize(): Int = maxCacheSize
    fun getEnvironmentName(): String = environmentName
}

class UrlResolver {
    @JvmField var headers: MutableMap<String, String> = mutableMapOf()
    @JvmField var userAgent = "FusionKit/2.0.0"
    @JvmField var interceptHosts: MutableList<String> = mutableListOf()

    fun resolveUrl(url: String): String = url
    fun getHeaders(): MutableMap<String, String> = HashMap(headers)
    fun getUserAgent(): String = userAgent
    fun shouldIntercept(context: Context, url: String): Boolean = interceptHosts.any { android.net.Uri.parse(url).host == it }
}

/** The engine's own bridge observer: keeps the messages it saw. */
class DefaultBridge : BridgeInvokeListener {
    val requests = mutableListOf<InvokeMessage>()
    val responses = mutableListOf<InvokeMessage>()

    override fun onRequest(message: InvokeMessage) {
        requests.add(message)
    }

    override fun onResponse(message: InvokeMessage) {
        responses.add(message)
    }
}
