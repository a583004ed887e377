/*
 * Receives signing events: the page opening, success, or a failure with code and message.
 */
package callback

/** Told how a payment-agreement signing went. */
interface SignListener {
    fun onPageOpened()

    fun onSuccess()

    fun onFailure(code: Int, msg: String?)
}
