/*
 * Defaults to errno 0 and no message; subclasses add the reply's own fields.
 */
package com.didi.sdk.foundation.net

/** The common part of every server reply: errno (0 = success) and errmsg. */
open class BaseNetResponse {
    var errno: Int = 0
    var errmsg: String? = null
}
