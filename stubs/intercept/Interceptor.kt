// Stand-in for the hybrid engine's resource interceptor: one link of the resource-loading chain.
package intercept

import resource.ResourceRequest
import resource.ResourceResponse
import java.io.IOException

interface Interceptor {
    fun intercept(chain: Chain): ResourceResponse?

    interface Chain {
        fun request(): ResourceRequest

        @Throws(IOException::class)
        fun proceed(request: ResourceRequest): ResourceResponse?
    }
}
