/*
 * Checks how HttpManager builds request parameters and turns replies into results. PayApi is an
 * RpcService interface that createService turns into a callable service. call serves one reply
 * from MockWebServer, or none at all, and waits up to 10 seconds on a latch for HttpCallback to
 * report success or failure. It returns whichever of the two arrived.
 */
package com.kf.universal.base.http

import android.content.Context
import com.didichuxing.foundation.rpc.RpcService
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.base.utils.PayBaseParamUtil
import com.kf.universal.open.param.UniversalPayParams
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpManagerTest {
    interface PayApi : RpcService {
        fun getPayInfo(params: Map<String, @JvmSuppressWildcards Any>, callback: RpcService.Callback<BaseResponse>)
    }

    class PayInfo { var amount: Int = 0 }
    /**
     * coupon_id is a field of the request object, and buildParams is expected to copy it into the
     * map under its own name.
     */
    class Req { val coupon_id = "c1" }

    private val server = MockWebServer()
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * bid 260 is expected to appear in the parameters as product_id with the string value "260".
     */
    private val params = UniversalPayParams().apply { oid = "o1"; bid = 260; outToken = "out" }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun callerParamsAndRequestFieldsOverrideTheBase() {
        // The shared base and extra parameters are set before building, so the test can see them
        // merged in, with the number 1 turned into the string "1".
        PayBaseParamUtil.params["token"] = "t1"
        PayBaseParamUtil.extraParams["city"] = 1
        // The caller's oid "o2" is expected to win over the params' "o1", and lang comes out as
        // zh-CN.
        val map = HttpManager(ctx, params, "http://localhost").buildParams(mapOf("oid" to "o2"), Req())
        assertEquals("o2", map["oid"])
        assertEquals("260", map["product_id"])
        assertEquals("zh-CN", map["lang"])
        assertEquals("t1", map["token"])
        assertEquals("1", map["city"])
        assertEquals("c1", map["coupon_id"])
    }

    private fun call(reply: MockResponse?): Pair<PayInfo?, Error?> {
        if (reply != null) { server.enqueue(reply); server.start() }
        // Without a reply the base aims at port 1 on localhost, where nothing is expected to
        // listen, which forces a network failure.
        val base = if (reply != null) server.url("/pay").toString().trimEnd('/') else "http://localhost:1/pay"
        val manager = HttpManager(ctx, params, base)
        val done = CountDownLatch(1)
        var ok: PayInfo? = null
        var fail: Error? = null
        // buildParams gets only the request object here, so the body sent carries its coupon_id.
        manager.createService(PayApi::class.java).getPayInfo(manager.buildParams(Req()),
            HttpCallback(ctx, PayInfo::class.java, object : PayServiceCallback<PayInfo> {
                override fun onSuccess(t: PayInfo) { ok = t; done.countDown() }
                override fun onFail(error: Error) { fail = error; done.countDown() }
            }))
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return ok to fail
    }

    @Test
    fun replyBecomesResultOrError() {
        val (ok, _) = call(MockResponse().setBody("""{"errno":0,"data":{"amount":1200}}"""))
        assertEquals(1200, ok!!.amount)
        // The body is form encoded, so it is split on & and the coupon_id pair is picked out.
        assertEquals("coupon_id=c1", server.takeRequest().body.readUtf8().split('&').first { it.startsWith("coupon_id") })
    }

    @Test
    fun serverErrnoAndNetworkFailureGiveErrors() {
        val (_, e1) = call(MockResponse().setBody("""{"errno":1001,"errmsg":"x"}"""))
        // errno 1001 with an errmsg is expected to reach onFail as code 1001 and msg "x".
        assertEquals(1001, e1!!.code)
        assertEquals("x", e1.msg)
        val (_, e2) = call(null)
        // A failed connection is expected to give code -1 with the universal_net_failed string.
        assertEquals(-1, e2!!.code)
        assertEquals(ctx.getString(com.kf.universal.pay.onecar.R.string.universal_net_failed), e2.msg)
    }
}
