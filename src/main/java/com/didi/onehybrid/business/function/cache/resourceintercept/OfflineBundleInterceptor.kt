/*
 * Hands each request unchanged to the next interceptor and returns whatever the rest of the chain
 * yields.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import intercept.Interceptor
import resource.ResourceResponse

//  fusion engine自带的离线包机制插入到这里
class OfflineBundleInterceptor : Interceptor{

    private val TAG = "OfflineBundleInterceptor"

    override fun intercept(chain: Interceptor.Chain): ResourceResponse? {
        val request = chain.request()
        val url = request.url?.toString() ?: ""

        return chain.proceed(request)
    }

}
