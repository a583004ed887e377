/*
 * Serves GET requests that the config accepts from a cache read first and then from its
 * interceptors, and records a hit or miss per URL in the runtime info. Requests that get no
 * response, and any throwable, fall through to the base client.
 */
package cache.intercept

import android.content.Context
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import bb.BaseWebClient
import bc.Logger
import lb.HybridConfig
import ra.HybridView
import wa.IWebResourceResponse
import wa.WebResourceRequest

/**
 * cache resource WebClient
 */
class CacheResourceInterceptor(private val context: HybridConfig,
                               private val fusionRuntimeInfo: FusionRuntimeInfo) : BaseWebClient() {

    private val TAG: String = "ResourceCacheItem"
    // 可缓存请求顺序 ReadCache -> RequestInterceptor -> Network

    companion object {
        private var EXCEPTION_COUNT = 0
    }


    private fun loadCachedResource(url: String?, headers: Map<String, String>?, context: Context?): IWebResourceResponse? {
        return null
    }

    override fun shouldInterceptRequest(view: HybridView?, request: WebResourceRequest?): IWebResourceResponse? {
        Logger.debug(TAG, "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}")
        try {
            val url = request?.url?.toString()
            val method = request?.method?.uppercase()
            if ("GET" == method && request != null && context.shouldIntercept(view, url)) {
                val headers: Map<String, String>? = request.requestHeaders
                if (url != null) {
                    // A null result here is what passes the request on to the configured
                    // interceptors.
                    var response = loadCachedResource(url, headers, view?.activity)
                    if (response == null) {
                        if (!context.interceptors.isNullOrEmpty()) {
                            // Every interceptor runs, with no early exit, so the last non-null
                            // result wins: if A returns r1 and B returns r2, r2 is served.
                            for (interceptor in context.interceptors) {
                                val webResourceResponse = interceptor.intercept(view, request)
                                if (webResourceResponse != null) {
                                    response = webResourceResponse
                                }
                            }
                        }
                    }
                    if (response != null) {
                        fusionRuntimeInfo.recordHit(url)
                    }
                    if (response != null) {
                        return response
                    }
                }
            }
            // Non-GET requests, URLs the config rejects and lookups that found nothing are all
            // recorded as misses.
            if (url != null) {
                fusionRuntimeInfo.recordMiss(url)
            }
        } catch (error: Throwable) {
            error.printStackTrace()
        }
        // Also reached after a caught throwable, so a failing interceptor never blocks the
        // request.
        return super.shouldInterceptRequest(view, request)
    }
}
