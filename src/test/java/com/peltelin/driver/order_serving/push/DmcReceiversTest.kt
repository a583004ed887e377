/*
 * Drives DMC push receivers in two ways: directly, with a DmcMessage built from JSON, or end to
 * end, by dispatching raw bytes through PushRecvDataManager as a DMC push. The common-dialog
 * receiver must show an alert only for code 1 when its comma-separated content lists a suitable
 * cached order. o9 qualifies, but o7 does not, because its OrderInfo flag is false. The
 * recommend-passenger receiver must rebroadcast the floating bar text only for type 1. The
 * no-location receiver must log one tracking event carrying the order id and status.
 */
package com.peltelin.driver.order_serving.push

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didichuxing.omega.sdk.Omega
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.ordercache.OrderInfo
import dmcmessage.DmcMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DmcReceiversTest {
    /**
     * Builds a message of type 0 whose payload is the JSON parsed by Gson into T; Gson's lenient
     * parsing lets the tests use single quotes and unquoted keys.
     */
    private inline fun <reified T> msg(json: String) = DmcMessage(0, Gson().fromJson(json, T::class.java))

    /** A DMC push as the push connection hands it to the app. */
    private fun push(msgType: Int, data: String) = PushRecvDataManager.getInstance()
        .dispatch(MsgType.kMsgTypeDmcPush.value, "{\"msg_type\":$msgType,\"data\":$data}".toByteArray())

    @Test
    fun commonDialogShowsTheInterceptOnlyForCode1OfTheCurrentOrder() {
        Robolectric.buildActivity(Activity::class.java).setup()
        OrderCache.getInstance().putOrder(OrderInfo("o9", true), true)
        val receiver = CommonDialogDmcMsgReceiver()
        // The Kotlin literal yields backslash-escaped quotes inside the outer JSON string, so
        // after parsing, the json field holds the text of an object with a title and a content.
        val json = "{\\\"title\\\":\\\"Arrived?\\\",\\\"content\\\":\\\"Not yet\\\"}"
        receiver.onReceived(msg("{content:'x,o8', code:1, json:\"$json\"}"))
        receiver.onReceived(msg("{content:'o9', code:2, json:\"$json\"}"))
        // Neither message qualifies: the first content lacks o9, and the second has code 2.
        assertNull(ShadowDialog.getLatestDialog())
        // o9 is the second comma-separated entry, so the content is split into entries rather than
        // compared as a whole.
        receiver.onReceived(msg("{content:'o1,o9', code:1, json:\"$json\"}"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Arrived?", titleOf(dialog))
        ShadowDialog.reset()
        // o7 becomes the cached order, but its OrderInfo flag is false, so its code-1 message
        // below shows nothing.
        OrderCache.getInstance().putOrder(OrderInfo("o7", false), true)
        receiver.onReceived(msg("{content:'o7', code:1, json:\"$json\"}"))
        assertNull(ShadowDialog.getLatestDialog())
    }

    private fun titleOf(dialog: AlertDialog) = org.robolectric.Shadows.shadowOf(dialog).title.toString()

    @Test
    fun recommendPsgBroadcastsTheFloatingBarTextForType1() {
        val texts = ArrayList<String?>()
        BroadcastUtil.register(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                texts.add(intent.getStringExtra("param_floating_bar_show_text"))
            }
        }, "action_recommend_psg_floating_bar_show")
        // Type 2 is ignored, so only "hi" may reach the receiver.
        push(991010, "{\"type\":2,\"text\":\"no\"}")
        push(991010, "{\"type\":1,\"text\":\"hi\"}")
        // Each app start under the test runner adds its receivers again, so count kinds, not calls.
        assertEquals(setOf("hi"), texts.toSet())
    }

    @Test
    fun servingNoLocationTracksTheOrder() {
        Omega.events.clear()
        // A message with null data must be tolerated without logging an event, since the set
        // compared below holds only the o1 entry.
        ServingNoLocationDmcMsgReceiver().onReceived(DmcMessage<ServingNoLocationMsg>(991005, null))
        // The payload's orderStatus of 4 is expected in the event under order_status, next to oid
        // o1.
        push(991005, "{\"oid\":\"o1\",\"orderStatus\":4}")
        assertEquals(setOf("hh_tech_serving_no_location_push_resp_ck" to mapOf("oid" to "o1", "order_status" to 4)),
            Omega.events.map { it.id to it.attrs }.toSet())
    }
}
