/*
 * Checks that app startup has already registered a pay provider with PayCenter before any test
 * code runs; the provider's host must equal the one ReqEnv holds.
 */
package pay

import com.didi.sdk.business.api.PayCenter
import com.didi.sdk.business.api.ReqEnv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayInitTest {

    @Test
    fun theAppRegistersItsPayConfigAtStart() {
        // If no provider was registered, the non-null assertion fails the test with a null-pointer
        // error.
        val provider = PayCenter.instance().provider!!
        assertEquals(2, provider.payType())
        assertEquals(ReqEnv.getInstance().payHost, provider.payHost())
        assertEquals("101-1.0-001", provider.orderPrefix())
        assertEquals("com.peltelin.driver", provider.appKey())
    }
}
