/*
 * NetParam defaults to POST; GET sends the parameters in the query.
 */
package com.didi.sdk.foundation.net.core

/** The HTTP method of a request. */
enum class NetRequestType {
    GET, POST
}
