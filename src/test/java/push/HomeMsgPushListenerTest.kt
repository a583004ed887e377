/*
 * Checks that a marketing-type push sent through PushRecvDataManager is parsed by
 * HomeMsgPushListener into a HomeMsg. The HomeMsg is handed to HomeMsgDispatcher observers and
 * stamped with the logged-in uid. Malformed payloads never reach the observers.
 */
package push

import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import msg.HomeMsgDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeMsgPushListenerTest {

    private val received = mutableListOf<HomeMsg>()
    /**
     * Kept in a field so tearDown can remove the same instance from the shared dispatcher.
     */
    private val observer = HomeMsgDispatcher.Observer { received += it }

    @After
    fun tearDown() {
        HomeMsgDispatcher.removeObserver(observer)
        Passport.getInstance().setLogin(false, null, 0, null)
    }

    @Test
    fun aMarketingPushReachesTheHomeMessageObservers() {
        HomeMsgDispatcher.addObserver(observer)
        Passport.getInstance().setLogin(true, "t", 1, "c")
        Passport.getInstance().setUid("u7")
        val type = MsgType.kMsgTypeHhMarketingMsg.value

        // Only the first payload gets through: plain text is not JSON, and a string msgTabType
        // does not fit the numeric field, so received holds one item.
        PushRecvDataManager.getInstance().dispatch(type, """{"msgTabType":3}""".toByteArray())
        PushRecvDataManager.getInstance().dispatch(type, "not json".toByteArray())
        PushRecvDataManager.getInstance().dispatch(type, """{"msgTabType":"x"}""".toByteArray())

        assertEquals(1, received.size)
        assertEquals(3, received[0].msgTabType)
        assertEquals("u7", received[0].mUid)
        // The listener is already registered with the manager without this test adding it.
        assertTrue(PushRecvDataManager.getInstance().getListeners().any { it is HomeMsgPushListener })
    }
}
