/*
 * Callback for common push messages; the data bytes may be null.
 */
package pushapi

/** Takes every common push message: its type and its bytes. */
interface CommonPushReceiver {
    fun onReceive(msgType: Int, data: ByteArray?)
}
