/*
 * Runs a list of interceptors as a chain of responsibility. Each proceed call wraps the next index
 * in a new chain object and passes it to the interceptor at the current index. That interceptor
 * can answer itself or call proceed again. Past the end of the list, the result is null. Each
 * step's elapsed time is logged and reported per interceptor.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import log.Logger
import intercept.Interceptor
import resource.ResourceRequest
import resource.ResourceResponse
import java.io.IOException
import util.ResourceReporter

class RealResourceChain(
    private val interceptors: List<Interceptor>, //拦截器的集合
    private val index: Int, //index表示下一个要处理的拦截器的下标
    private val request: ResourceRequest
) : Interceptor.Chain {

    private val TAG = "RealResourceChain"

    override fun request(): ResourceRequest {
        return request
    }

    @Throws(IOException::class)
    override fun proceed(request: ResourceRequest): ResourceResponse? {
        // With 3 interceptors, a chain at index 3 returns null here, so the last interceptor's
        // proceed yields null instead of failing.
        if (index >= interceptors.size) {
            return null
        }

        val startTime = System.currentTimeMillis()
        // 构建责任链 生成RealChain类对象
        val next = RealResourceChain(interceptors, index + 1, request)
        // 获取当前拦截器 调用拦截器的拦截方法并传入构建的责任链 在intercept()方法中可以手动的proceed()获取response
        val interceptor = interceptors[index]
        Logger.write(TAG, "Chain--- " + interceptor.javaClass.name + " proceed start ...")
        // This call recurses through all later interceptors, so the measured time includes theirs.
        val response = interceptor.intercept(next)
        val url = request.url
        if (url != null) {
            // Reporting errors are swallowed so that they cannot drop the response.
            runCatching {
                ResourceReporter.report(url.toString(), interceptor.javaClass.name, System.currentTimeMillis() - startTime)
            }
        }
        Logger.write(TAG, "Chain--- " + interceptor.javaClass.name + " proceed end ,response is null " + (response == null) + " ...")
        return response
    }

}
