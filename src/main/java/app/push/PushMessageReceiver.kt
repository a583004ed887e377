/*
 * Generic receiver that lists the integer message types it targets and accepts typed DmcMessage
 * payloads, possibly throwing.
 */
package app.push

import dmcmessage.DmcMessage
import uz.ModuleScope

@ModuleScope
interface PushMessageReceiver<T> {
    fun getTargetMsgTypes(): IntArray

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMessage<T>)
}
