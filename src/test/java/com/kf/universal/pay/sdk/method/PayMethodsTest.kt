/*
 * Drives the pay methods and records each PayCallback call as a string in calls, so every test
 * compares the exact sequence. Balance pay completes at once. Month pay hands parsed JSON to
 * HebeTask, whose nextOutcome decides the result and whose lastParams keeps what was passed. Union
 * pay starts UnionPayTransparentActivity, which passes the order info to UPPayAssistEx and reports
 * back. The last test checks that CommonPopWindow returns the same window from repeated show
 * calls.
 */
package com.kf.universal.pay.sdk.method

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.kf.universal.pay.onecar.widget.CommonPopWindow
import com.kf.universal.pay.sdk.method.balance.BalanceMethod
import com.kf.universal.pay.sdk.method.finmonthpay.MonthPayMethod
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.method.unionpay.UnionPayMethod
import com.kf.universal.pay.sdk.method.unionpay.UnionPayTransparentActivity
import com.kf.universal.pay.sdk.model.ThirdPayResult
import com.unionpay.UPPayAssistEx
import com.xiaojukeji.finance.hebe.HebeTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PayMethodsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val callback = object : PayMethod.PayCallback {
        override fun onComplete() { calls += "complete" }
        override fun onError(code: Int, msg: String) { calls += "error $code" }
        override fun onPayFailure() { calls += "failure" }
    }

    @Test
    fun balancePayCompletesAtOnce() {
        // Null prepay info is enough, because balance pay is expected to complete without reading
        // it.
        BalanceMethod(activity).apply { mCallBack = callback }.pay(null)
        assertEquals(listOf("complete"), calls)
    }

    @Test
    fun monthPayStartsTheFinanceCheckoutAndReportsItsOutcome() {
        val method = MonthPayMethod(activity).apply { mCallBack = callback }
        val info = PrepayInfo().apply {
            // actualAmount 1200 in the JSON is expected to reach HebeTask as the long value 1200.
            monthPayParams = PrepayInfo.MonthPayParams().apply { jsonString = """{"orderId":"o1","bizInfo":"b","actualAmount":1200}""" }
        }
        method.pay(info)
        ShadowLooper.idleMainLooper()
        assertEquals(1200L, HebeTask.getInstance().lastParams.amount)
        // With the default CANCEL outcome, thirdPayResult is PAY_CANCEL and no callback fires, so
        // calls stays empty.
        assertEquals(ThirdPayResult.PAY_CANCEL, method.thirdPayResult)
        assertEquals(emptyList<String>(), calls)

        // FAILURE makes the next pay end in PAY_FAIL with one onPayFailure call. The outcome is
        // then set back to CANCEL so later pays start the same way.
        HebeTask.getInstance().nextOutcome = HebeTask.Outcome.FAILURE
        method.pay(info)
        ShadowLooper.idleMainLooper()
        assertEquals(ThirdPayResult.PAY_FAIL, method.thirdPayResult)
        assertEquals(listOf("failure"), calls)
        HebeTask.getInstance().nextOutcome = HebeTask.Outcome.CANCEL

        // lastParams is cleared so the next asserts can tell whether HebeTask was reached at all.
        HebeTask.getInstance().lastParams = null
        // JSON that fails to parse, and then missing month pay params, are both expected to stop
        // before HebeTask is reached.
        info.monthPayParams.jsonString = "not json"
        method.pay(info)
        assertNull(HebeTask.getInstance().lastParams)
        info.monthPayParams = null
        method.pay(info)
        assertNull(HebeTask.getInstance().lastParams)
    }

    @Test
    fun unionPayRunsTheTransparentScreenAndMapsItsResult() {
        val info = PrepayInfo().apply { unionPayParams = PrepayInfo.UnionPayParams().apply { orderInfo = "TN1" } }
        // UnionPayMethod starts an activity instead of paying in place, so the started intent is
        // taken from the shadow.
        UnionPayMethod<PrepayInfo>(activity).apply { mCallBack = callback }.pay(info)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UnionPayTransparentActivity::class.java.name, started.component!!.className)
        // Building the screen from the started intent gives it the order info the method put
        // there, which is how "TN1" reaches UPPayAssistEx.
        val screen = Robolectric.buildActivity(UnionPayTransparentActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("TN1", UPPayAssistEx.lastOrderInfo)
        // The outcome is expected to reach the callback as onError with code 1, after which the
        // screen finishes.
        assertEquals(listOf("error 1"), calls)
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun tipPopupShownTwiceIsOneWindow() {
        // The anonymous subclass supplies the layout, offsets and text formatting that
        // CommonPopWindow asks for, using a platform list item layout.
        val pop = object : CommonPopWindow(activity) {
            override fun getLayoutId() = android.R.layout.simple_list_item_1
            override fun isOutsideTouchable() = true
            override fun getXOffset(anchor: View) = 0
            override fun getYOffset(anchor: View) = 0
            override fun formatText(text: String): CharSequence = text
        }
        val anchor = TextView(activity)
        activity.setContentView(anchor)
        // Showing twice on the same anchor is expected to hand back the same window, not a second
        // one.
        assertSame(pop.show(anchor), pop.show(anchor))
    }
}
