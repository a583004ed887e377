/*
 * Loads a resource over the engine's http loader and turns the fetch response into a
 * ResourceResponseImpl. It copies status, headers and encoding, and derives the mime type from the
 * URL. If the loader returns nothing, the request falls through to the next interceptor. Either
 * way, the web request's timing gets a duration and a hit flag.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import log.Logger
import intercept.Interceptor
import com.didi.onehybrid.FusionEngine
import resource.ResourceResponse
import resource.ResourceResponseImpl
import util.MimeUtils
import http.FetchRequest

// 通过HttpLoader加载External资源
class HttpResourceLoaderInterceptor : Interceptor {

    private val TAG = "HttpResourceLoaderInter"

    override fun intercept(chain: Interceptor.Chain): ResourceResponse? {
        val startTime = System.currentTimeMillis()
        val request = chain.request()
        val webRequest = request.webRequest
        val timing = webRequest?.timing
        val url = request.url?.toString() ?: ""
        val headers = request.headers ?: emptyMap()

        val fetchRequest = FetchRequest(
            url = url,
            headers = headers
        )

        // load 一个网络资源
        val fetchResponse = FusionEngine.getInstance().httpLoader.load(fetchRequest)
        if (fetchResponse != null) {
            val internalResponse = ResourceResponseImpl()
            internalResponse.setStatus(fetchResponse.statusCode, fetchResponse.reasonPhrase)
            internalResponse.headers = fetchResponse.headers

            // The mime type comes from the URL, not from the response headers.
            val mimeType = MimeUtils.getMimeType(url)
            Logger.write(TAG, "mime Type is $mimeType")
            internalResponse.mimeType = mimeType
            internalResponse.encoding = fetchResponse.encoding
            val bytes = fetchResponse.data
            // In-memory bytes take priority, and the stream is used only when data is null.
            if (bytes != null) {
                internalResponse.data = bytes
            } else {
                internalResponse.inputStream = fetchResponse.inputStream
            }
            // source code 3: served by the http loader
            internalResponse.source = 3
            Logger.write(TAG, "HttpResourceLoader is hit $url")
            // On a hit, the duration covers only the loader call, since no later interceptor runs.
            timing?.duration = System.currentTimeMillis() - startTime
            timing?.isHit = 1
            return internalResponse
        }
        // On a miss, the duration is written before proceeding, so it leaves out the time spent by
        // later interceptors.
        timing?.duration = System.currentTimeMillis() - startTime
        // don't hit cache
        timing?.isHit = 0
        return chain.proceed(request)
    }
}
