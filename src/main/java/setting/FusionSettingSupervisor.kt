/*
 * Merges the engine-wide defaults held by the FusionEngine singleton with four optional
 * per-instance settings. Together they answer the web container's questions about URL rewriting,
 * headers, user agent, interception, cacheable MIME types, offline bundles and bridge callbacks.
 * Each query follows one of three policies: the instance setting overrides the engine default, the
 * two are chained or combined, or only the engine is consulted. Hook prefixes and bridge listeners
 * are fixed at construction, while MIME types, interceptors and the offline interceptor are
 * gathered lazily on first use and kept. The offline switch and the remind flag are plain mutable
 * state set by callers.
 */
package setting

import android.content.Context
import com.didi.onehybrid.BridgeInvokeListener
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.jsbridge.InvokeMessage
import config.FusionConfig
import intercept.Interceptor
import log.Logger
import org.json.JSONObject
import ra.HybridView

class FusionSettingSupervisor(
        private val resourceSetting: ResourceSetting?,
        private val fusionBusinessSetting: FusionBusinessSetting?,
        private val offlineBundleSetting: OfflineBundleSetting?,
        private val bridgeSetting: BridgeSetting?,
) {
    private val TAG = "FusionSettingSupervisor"

    private val mHookUrlList = ArrayList<String>()
    /**
     * Listeners in call order: the engine's default bridge is always first, then bridgeSetting
     * when one was given, so each dispatch reaches both.
     */
    private val bridgeInvokes = ArrayList<BridgeInvokeListener>()
    /**
     * Runs once per instance, and the hook list reads FusionConfig only here, so config changes
     * made later do not reach an existing instance.
     */
    init {
        bridgeInvokes.add(FusionEngine.getInstance().defaultBridge)
        bridgeSetting?.run { bridgeInvokes.add(this) }

        // The value is a comma-separated list of URL prefixes with no trimming; empty entries are
        // skipped, and an empty value leaves the list empty and startsWithHookUrl returns false.
        val hookUrl = FusionConfig.getString("fusion_url_protocol_hook", "whitelist_android", "")
        if (hookUrl.isNotEmpty()) {
            mHookUrlList.addAll(hookUrl.split(",").filter { it.isNotEmpty() })
        }
    }

    /**
     * 判断url是否以hook白名单中的某个前缀开头
     */
    fun startsWithHookUrl(url: String?): Boolean = mHookUrlList.any { url?.startsWith(it) ?: false }

    /**
     * 获取可缓存的mimeType集合
     */
    fun getMimeTypes() :Set<String> {
        // The call is made for its side effect of filling cacheMimeType on first use, and its
        // boolean result is discarded.
        isCacheableMimeType("mimeType: String")
        return cacheMimeType
    }

    /**
     * Empty means not yet built; once built it holds at least the defaults, so it is assembled
     * only once per instance.
     */
    private var cacheMimeType: Set<String> = emptySet()

    fun isCacheableMimeType(mimeType: String): Boolean {
        // Merges engine types, business types, engine allow types and business allow types with
        // the defaults; for example, if "text/html" is configured it is accepted, while an
        // unlisted "video/mp4" returns false.
        if (cacheMimeType.isEmpty()) {
            val temp = mutableSetOf<String>()
            temp.addAll(FusionEngine.getInstance().getResourceSetting().getTypes())
            resourceSetting?.getTypes()?.run { temp.addAll(this) }
            temp.addAll(FusionEngine.getInstance().getResourceSetting().getAllowTypes())
            resourceSetting?.getAllowTypes()?.run { temp.addAll(this) }
            cacheMimeType = defaultMimeType union temp
        }
        return cacheMimeType.contains(mimeType)
    }

    // 是否开启离线资源拦截
    private var mOfflineOpen = false

    fun getOfflineOpen(): Boolean = mOfflineOpen

    fun setOfflineOpen(open: Boolean) {
        mOfflineOpen = open
    }

    /**
     * Cached after the first non-null lookup; if both sources yield null, the lookup repeats on
     * every call.
     */
    private var mOfflineInterceptor: Interceptor? = null
    fun getOfflineInterceptor(): Interceptor? {
        if (mOfflineInterceptor == null) {
            // The business setting's interceptor wins, and the engine's is used only when
            // offlineBundleSetting is absent or returns null.
            mOfflineInterceptor = offlineBundleSetting?.offlineInterceptor ?: FusionEngine.getInstance().getOfflineBundleSetting().offlineInterceptor
        }
        Logger.write(TAG, "OfflineInterceptor is $mOfflineInterceptor")
        return mOfflineInterceptor
    }

    /**
     * When offlineBundleSetting exists its answer is final, even false; the engine decides only
     * when that setting is null.
     */
    fun isOfflineUrl(url: String): Boolean = offlineBundleSetting?.isOfflineUrl(url) ?: FusionEngine.getInstance().getOfflineBundleSetting().isOfflineUrl(url)

    fun dispatchRequest(invokeMessage: InvokeMessage) {
        // Listeners run synchronously in list order, and an exception thrown by one stops the
        // listeners after it.
        bridgeInvokes.forEach { it.onRequest(invokeMessage) }
    }

    fun dispatchResponse(invokeMessage: InvokeMessage) {
        bridgeInvokes.forEach { it.onResponse(invokeMessage) }
    }

    private val mInterceptor = ArrayList<Interceptor>()
    /**
     * 首次调用时收集引擎默认与业务设置提供的拦截器，去重
     */
    fun getInterceptors(): List<Interceptor> {
        // If both sources return null, the list stays empty and collection reruns on each call;
        // the contains checks keep a single entry when engine and business return the same
        // interceptor.
        if (mInterceptor.isEmpty()) {
            FusionEngine.getInstance().getResourceSetting().addInterceptor()?.run { if (!mInterceptor.contains(this)) mInterceptor.add(this) }
            resourceSetting?.addInterceptor()?.run { if (!mInterceptor.contains(this)) mInterceptor.add(this) }
        }
        return mInterceptor
    }
    /**
     * 获取离线资源缓存路径
     */
    fun getCacheRoot(): String = FusionEngine.getInstance().getOfflineBundleSetting().getStaticCacheRoot()

    /**
     * 获取缓存文件的根目录
     */
    fun getCacheDirectory(): String = FusionEngine.getInstance().getOfflineBundleSetting().getRootDir()

    /**
     * 获取缓存文件的最大尺寸
     */
    fun getMaxCacheSize(): Int = FusionEngine.getInstance().getOfflineBundleSetting().getMaxCacheSize()

    /**
     * 获取缓存文件的生效环境
     */
    fun getEnvironmentName(): String = FusionEngine.getInstance().getOfflineBundleSetting().getEnvironmentName()

    /**
     * Url路由：先经引擎默认处理，再交由业务设置处理
     */
    fun resolveUrl(url: String): String {
        // The engine resolves first and the business setting receives the engine's output, not the
        // raw URL; a null from business keeps the engine's result.
        var result = FusionEngine.getInstance().getUrlResolver().resolveUrl(url)
        fusionBusinessSetting?.resolveUrl(result)?.run {
            result = this
        }
        return result
    }

    /**
     * 提供统一的Headers
     */
    fun getHeaders(): Map<String, String> {
        val headerMap = FusionEngine.getInstance().getUrlResolver().getHeaders()
        val businessMap = fusionBusinessSetting?.getHeaders()
        // Business entries are written into the map the engine returned, so a key present in both
        // takes the business value, e.g. engine {A=1} plus business {A=2,B=3} gives {A=2,B=3}.
        businessMap?.run { headerMap.putAll(this) }
        return headerMap
    }

    fun getUserAgent(): String {
        var result = FusionEngine.getInstance().getUrlResolver().getUserAgent()
        fusionBusinessSetting?.getUserAgent()?.run {
            // Example: engine "Mozilla/5.0" and business "App/1" give "Mozilla/5.0 App/1"; without
            // a business value the engine string is returned unchanged.
            result += " $this"
        }
        return result
    }

    /**
     * 通过Url判定当前网络请求是否需要拦截
     */
    fun shouldIntercept(context: Context, url: String): Boolean {
        // Both answers are computed before combining, so the business setting is asked even when
        // the engine already returns true; either true means intercept.
        val defaultResult = FusionEngine.getInstance().getUrlResolver().shouldIntercept(context, url)
        val businessResult = fusionBusinessSetting?.shouldIntercept(context, url) ?: false
        return defaultResult || businessResult
    }
    /**
     * 判定当前页面是否需要开启FusionEngine的提醒
     */
    fun isRemindEnabled(): Boolean = resourceSetting?.isRemindEnabled() ?: FusionEngine.getInstance().getResourceSetting().isRemindEnabled()

    /**
     * 判定当前页面是否需要放开拦截
     */
    fun shouldInterceptView(view: HybridView?, url: String?): Boolean {
        val defaultResult = FusionEngine.getInstance().getResourceSetting().shouldInterceptView(view, url)
        // The engine is always evaluated, yet any non-null business answer replaces its result.
        return resourceSetting?.shouldInterceptView(view, url) ?: defaultResult
    }

    /**
     * Nothing in this class reads it; callers own its value.
     */
    var closeInterceptRemind: Boolean = false

    fun reportPerformance(url: String, performance: JSONObject) {
        // Without a business setting the report is dropped.
        fusionBusinessSetting?.reportPerformance(url, performance)
    }

    /**
     * The defaults keep scripts, images, CSS and octet-stream cacheable regardless of
     * configuration; the set is shared by all instances and only read through union, which builds
     * a new set.
     */
    companion object {
        // 默认拦截类型
        private val defaultMimeType = mutableSetOf("application/javascript",
                "application/ecmascript",
                "application/x-ecmascript",
                "application/x-javascript",
                "text/ecmascript",
                "text/javascript",
                "text/javascript1.0",
                "text/javascript1.1",
                "text/javascript1.2",
                "text/javascript1.3",
                "text/javascript1.4",
                "text/javascript1.5",
                "text/jscript",
                "text/livescript",
                "text/x-ecmascript",
                "text/x-javascript",
                "image/gif",
                "image/jpeg",
                "image/png",
                "image/bmp",
                "image/webp",
                "image/tiff",
                "image/vnd.microsoft.icon",
                "image/x-icon",
                "text/css",
                "application/octet-stream")
    }
}
