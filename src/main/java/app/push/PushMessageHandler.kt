/*
 * Declares a handler's integer message type and an onMessage taking nullable text that may throw.
 */
package app.push

import uz.ModuleScope

@ModuleScope
interface PushMessageHandler {
    fun messageType(): Int

    @Throws(Throwable::class)
    fun onMessage(msg: String?)
}
