/*
 * Serves resources from an in-memory cache held by ActiveLruCacheManager, keyed by the request
 * key. On a hit it marks the stored response with source 5 and returns it without calling the rest
 * of the chain. On a miss it proceeds down the chain and caches any non-null result under the same
 * key.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.os.Build
import androidx.annotation.RequiresApi
import log.Logger
import intercept.Interceptor
import resource.ResourceResponse

// 内存缓存
class ActiveCacheInterceptor : Interceptor {

    private val TAG = "ActiveCacheInterceptor"

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun intercept(chain: Interceptor.Chain): ResourceResponse? {
        val request = chain.request()
        val reqKey = request.key
        val url = request.url?.toString()

        // check activeCache first
        if (reqKey.isNotEmpty()) {
            // An empty key skips both the lookup and the later store, so such requests always go
            // down the chain.
            ActiveLruCacheManager.get(reqKey)?.let { internalResponse ->
                Logger.write(TAG, "Activate cache is hit $url")
                // source code 5: served from the active cache
                internalResponse.source = 5
                return internalResponse
            }
        }

        // don't hit cache
        val internalResponse = chain.proceed(request)
        // save to active cache
        if (reqKey.isNotEmpty() && internalResponse != null) {
            Logger.write(TAG, "Activate cache put $url")
            ActiveLruCacheManager.put(reqKey, internalResponse)
        }
        return internalResponse

    }


}
