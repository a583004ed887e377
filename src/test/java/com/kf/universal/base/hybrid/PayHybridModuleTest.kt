/*
 * Checks two ways order data leaves the pay module. The first test calls PayHybridModule's
 * selectedCoupon through FusionEngine.invoke, with a container that returns a live activity. The
 * module is expected to set RESULT_OK, put the coupon id and the combination flag in the result
 * intent, and finish the activity. The second test sets OrderStore.payParams, whose fields
 * OmegaUtils.trackEvent is expected to copy into the event attributes. It clears payParams
 * afterwards so other tests see no order.
 */
package com.kf.universal.base.hybrid

import android.app.Activity
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.container.HybridableContainer
import com.didichuxing.omega.sdk.Omega
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.base.omega.OrderStore
import com.kf.universal.open.param.UniversalPayParams
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayHybridModuleTest {
    @Test
    fun selectedCouponFromThePageFinishesWithTheCoupon() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = object : HybridableContainer { override fun getActivity() = activity }
        val json = JSONObject("""{"coupon_id":"c9","select_best_combination":1}""")
        assertTrue(FusionEngine.invoke(container, PayHybridModule.HYBRID_MODULE_NAME, "selectedCoupon", json, null))
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("c9", result.resultIntent.getStringExtra("para_coupons_select"))
        // The JSON flag 1 comes through as an int extra, and the default 0 would show that it is
        // missing.
        assertEquals(1, result.resultIntent.getIntExtra("para_select_best_combination", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun orderEventsCarryTheOrderAttributes() {
        Omega.events.clear()
        OrderStore.payParams = UniversalPayParams().apply { bid = 260; oid = "o1"; isPrepay = true; source = 3 }
        OmegaUtils.trackEvent("kf_pay_payIt_ck")
        val attrs = Omega.events.single().attrs
        // source 3 is expected to be tracked as 1, so the value is mapped rather than copied.
        assertEquals(1, attrs["source"])
        assertEquals("o1", attrs["order_id"])
        OrderStore.payParams = null
    }
}
