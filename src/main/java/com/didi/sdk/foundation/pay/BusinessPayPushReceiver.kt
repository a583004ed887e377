/*
 * Handles pay push messages. A message passes only if its oid is non-empty and differs from the
 * last cached oid; it is then cached, dispatched through PayPushDispatcher, and reported as paid
 * to every listener in PayServiceProviderImpl.listeners. The last oid lives in the companion
 * object, so duplicate checks span all receiver instances.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PayPushDispatcher
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.toResString
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.get
import order.OrderCenter
import provider.ServiceProvider

@ServiceProvider(DiPushListener::class)
public class BusinessPayPushReceiver : PayDiPushListener() {
    public override fun handlePayMessage(wire: ProtoAdapter<DriverMsgPayReq>, msg: DriverMsgPayReq) {
        // Wire's get falls back to an empty string when oid is null, and isNewPayOid then rejects
        // the message.
        val oid: String? = get(msg.oid, "")
        if (isNewPayOid(oid)) {
            // The !! cannot throw here, since isNewPayOid has already rejected a null oid.
            cachePayOid(oid!!)
            PayPushDispatcher.getInstance().dispatch(msg)
            notifyPayListeners(oid)
        }
    }

    public companion object {
        private var sLastPushPayMsgOid: String = ""

        // Only remembers the oid when the order is known locally.
        private fun cachePayOid(oid: String) {
            // An oid whose order is not found locally stays uncached, so a repeated push for it is
            // dispatched again.
            if (OrderCenter.getInstance().getOrderStore().findOrder(oid) != null) {
                sLastPushPayMsgOid = oid
            }
        }

        // Skips empty oids and repeated pushes for the last handled order.
        private fun isNewPayOid(oid: String?): Boolean =
            !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid)

        private fun notifyPayListeners(oid: String) {
            val msg: String = R.string.has_paied.toResString()
            for (listener in PayServiceProviderImpl.listeners) {
                listener.onPayResult(oid, true, msg)
            }
        }
    }
}
