/*
 * Lets callers override only one method; the parameters are nullable because ids and results may
 * be null.
 */
package com.didi.sdk.foundation.net

/** A NetRequestCallback whose two methods do nothing unless overridden. */
abstract class NetRequestCallbackAdapter<T> : NetRequestCallback<T> {
    override fun onReceiveResponse(id: String?, result: T?) {}

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
}
