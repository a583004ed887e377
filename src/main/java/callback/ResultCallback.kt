/*
 * Callback pair for a commute request: a possibly null result, or the failure.
 */
package callback

import java.io.IOException

/** The reply of a commute request: a result, or the failure (null when the server refused). */
interface ResultCallback<T> {
    fun onSuccess(result: T?)

    fun onFail(e: IOException?)
}
