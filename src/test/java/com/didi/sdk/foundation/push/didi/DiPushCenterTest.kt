/*
 * Exercises DiPushCenter as it runs after app start, through the TPushManager singleton. receive
 * feeds an incoming push, and sentMessages keeps what was sent. The tests cover pay pushes
 * reaching PayServiceProviderImpl listeners, outgoing binary messages stamped with the city, and
 * login starting PushConnService and its state notification. They also cover dynamic and DMC
 * listener add and remove, and the foreground type chosen when only data sync is allowed. Login
 * and city id are shared singletons, so tearDown resets them after each test.
 */
package com.didi.sdk.foundation.push.didi

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import app.push.PushMessageReceiver
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.Passport
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.pay.PayServiceProviderImpl
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import dmcmessage.DmcMessage
import order.OrderCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowService
import java.math.BigInteger

/** DiPushCenter as DriverApplication starts it (init at app start, listeners found through META-INF/services). */
@RunWith(RobolectricTestRunner::class)
class DiPushCenterTest {
    /**
     * The Robolectric application, whose shadow reports the services that were started and holds
     * granted permissions.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val push = TPushManager.getInstance()

    /**
     * Logs out and resets the city, since the login test and the city test change these
     * singletons.
     */
    @After
    fun tearDown() {
        Passport.getInstance().setLogin(false, null, 0, null)
        LocService.getInstance().setCityId(0)
    }

    /**
     * Encodes a DriverMsgPayReq for the order id and delivers it as an incoming push of the pay
     * message type.
     */
    private fun payPush(oid: String) =
        push.receive(MsgType.kMsgTypeDriverMsgPayReq.value, DriverMsgPayReq.Builder().oid(oid).build().encode())

    @Test
    fun payPushReachesPayListenersOncePerKnownOrder() {
        val results = mutableListOf<String>()
        val listener = PayServiceProviderImpl.PayResultListener { oid, paid, msg -> results += "$oid $paid $msg" }
        PayServiceProviderImpl.listeners.add(listener)
        // Registers "known" in the order store, so its pay push is tied to a known order.
        OrderCenter.getInstance().getOrderStore().putOrder("known", Any())

        // Two pushes for the known order give one result, so the repeat is dropped. Both pushes
        // for the unknown order go through, which gives three results in all.
        payPush("known")
        payPush("known")
        payPush("unknown")
        payPush("unknown")

        // Removed before the assertion so the static listener list is left as it was found.
        PayServiceProviderImpl.listeners.remove(listener)
        assertEquals(listOf("known true The passenger has paid", "unknown true The passenger has paid",
            "unknown true The passenger has paid"), results)
    }

    @Test
    fun sendBinaryMsgStampsTheCurrentCity() {
        LocService.getInstance().setCityId(5)
        // The message is built with no city, and sendBinaryMsg fills city_id (5L) and
        // location_cityid ("5") from the current city before sending under type 7.
        val sessionId = DiPushCenter.sendBinaryMsg(7, BinaryMsg.Builder().type(1).build())

        val sent = push.sentMessages.last()
        val msg = BinaryMsg.ADAPTER.decode(sent.data!!)
        assertEquals(7, sent.type)
        assertEquals(5L, msg.city_id)
        assertEquals("5", msg.location_cityid)
        assertTrue(sessionId > BigInteger.ZERO)
    }

    @Test
    fun loginStartsTheLinkServiceWhichShowsItsState() {
        // Without a login, startPush(false) starts no service.
        DiPushCenter.startPush(false)
        assertNull(shadowOf(app).nextStartedService)

        var online = 0
        // Registered before login so the online broadcast sent when the link comes up is counted.
        DiPushCenter.registerOnlineReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                online++
            }
        })
        // Logging in is what starts PushConnService, so the next started service is read right
        // after.
        Passport.getInstance().setLogin(true, "t", 1, "c")
        val started = shadowOf(app).nextStartedService
        assertEquals(PushConnService::class.java.name, started.component!!.className)

        // Creates the service from the very intent that was started and runs onStartCommand, which
        // brings the link up and shows the foreground notification.
        val service = Robolectric.buildService(PushConnService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(DiPushCenter.isConnected())
        assertTrue(online > 0)
        assertEquals("Connected: you can receive orders",
            shadowOf(shadowOf(service).lastForegroundNotification).contentText)
        // The live link wins over a requested "offline" state.
        PushConnStateNotification().updateState(-1, service)
        assertEquals("Connected: you can receive orders",
            shadowOf(shadowOf(service).lastForegroundNotification).contentText)

        // Logging out drops the link.
        Passport.getInstance().setLogin(false, null, 0, null)
        assertFalse(DiPushCenter.isConnected())
    }

    /**
     * Marker type that WrappingPushHandler recognises and wraps.
     */
    abstract class Wrapped : AbsPushRcvDataListener()

    /** Wraps each [Wrapped] push listener, as an app's PushHandler may (listed in the tests' META-INF/services). */
    class WrappingPushHandler : DiPushCenter.PushHandler {
        /**
         * Listeners that are not Wrapped pass through unchanged. A Wrapped one is replaced by a
         * new delegating object, so the registered listener is not the one the caller holds.
         */
        override fun transformListener(pushListener: AbsPushRcvDataListener) =
            if (pushListener !is Wrapped) pushListener else object : AbsPushRcvDataListener() {
                override fun onReceive(type: Int, data: ByteArray?) = pushListener.onReceive(type, data)
            }

        /**
         * Does nothing, so delivery here relies only on the transformed listener.
         */
        override fun dispatchListener(listener: AbsPushRcvDataListener) {}
    }

    @Test
    fun aWrappedListenerHearsNoMorePushesOnceRemoved() {
        val got = mutableListOf<Int>()
        val listener = object : Wrapped() {
            override fun onReceive(type: Int, data: ByteArray?) { got += type }
        }
        // The listener is wrapped on the way in. Removing it through the original object must
        // still stop delivery, so only 901 is heard.
        DiPushCenter.addDynamicListener(listener)
        push.receive(901, null)
        DiPushCenter.removeDynamicListener(listener)
        push.receive(902, null)
        assertEquals(listOf(901), got)
    }

    /** As the system answers a service started in the background: only data sync is allowed. */
    @Implements(Service::class)
    class BackgroundServiceShadow : ShadowService() {
        @Implementation
        override fun startForeground(id: Int, notification: Notification, foregroundServiceType: Int) {
            // Rejects any foreground type but data sync, as the system would for a service started
            // in the background.
            if (foregroundServiceType != ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC) throw SecurityException("not in use")
            super.startForeground(id, notification, foregroundServiceType)
        }
    }

    @Test
    @Config(shadows = [BackgroundServiceShadow::class])
    fun withLocationGrantedInTheBackgroundTheLinkServiceStillRunsInTheForeground() {
        // Even with fine location granted, the service must not ask for a location foreground
        // type. It must settle on data sync, or startForeground would throw.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(PushConnService::class.java).create().get()
        PushConnStateNotification().updateState(0, service)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.foregroundServiceType)
    }

    /**
     * Target type for the DMC payload's "data" object. Its text is parsed from the JSON.
     */
    class Note {
        var text: String? = null
    }

    @Test
    fun dmcMessagesReachTheirReceiversParsed() {
        val got = mutableListOf<String?>()
        val receiver = object : PushMessageReceiver<Note> {
            // Only DMC messages whose msg_type is 42 reach this receiver.
            override fun getTargetMsgTypes() = intArrayOf(42)
            override fun onReceived(dmcMsg: DmcMessage<Note>) {
                got += dmcMsg.data?.text
            }
        }
        DiPushCenter.addDmcListener(receiver)
        push.receive(MsgType.kMsgTypeDmcPush.value, """{"msg_type":42,"data":{"text":"hi"}}""".toByteArray())
        // msg_type 7 is not a target type, so "no" is never received.
        push.receive(MsgType.kMsgTypeDmcPush.value, """{"msg_type":7,"data":{"text":"no"}}""".toByteArray())
        DiPushCenter.removeDmcListener(receiver)
        // Sent after the receiver is removed, so "late" is not received either.
        push.receive(MsgType.kMsgTypeDmcPush.value, """{"msg_type":42,"data":{"text":"late"}}""".toByteArray())

        assertEquals(listOf<String?>("hi"), got)
    }
}
