/*
 * Describes one request for NetRequestManager and is built only through its Builder, which
 * defaults to POST and the MAIN thread type.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** One server request: host, api path, method and parameters. */
class NetParam private constructor(
    val host: String?,
    val apiName: String?,
    val requestType: NetRequestType,
    val params: Map<String, Any?>,
    val threadType: ThreadType = ThreadType.MAIN
) {
    class Builder {
        private var host: String? = null
        private var apiName: String? = null
        private var requestType = NetRequestType.POST
        /**
         * Keeps insertion order, so query and form parameters go out in the order they were added;
         * adding a key again replaces its value.
         */
        private val params = LinkedHashMap<String, Any?>()
        private var threadType = ThreadType.MAIN

        fun host(host: String?) = apply { this.host = host }
        fun apiName(apiName: String?) = apply { this.apiName = apiName }
        /**
         * path and operation are other names for apiName, so whichever of the three is called last
         * wins.
         */
        fun path(path: String?) = apiName(path)
        fun requestType(type: NetRequestType) = apply { this.requestType = type }
        fun method(type: NetRequestType) = requestType(type)
        fun addParam(key: String, value: Any?) = apply { params[key] = value }
        fun param(key: String, value: Any?) = addParam(key, value)
        fun operation(operation: String?) = apiName(operation)
        /**
         * Adds the value under the parameter name "token", like any other parameter.
         */
        fun token(token: String?) = addParam("token", token)
        fun threadType(type: ThreadType) = apply { this.threadType = type }
        fun build() = NetParam(host, apiName, requestType, params, threadType)
    }
}
