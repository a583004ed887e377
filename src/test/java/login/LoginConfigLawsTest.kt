/*
 * Verifies that the laws passed to LoginConfigLaws.updateLaws are the list the login config API
 * then returns.
 */
package login

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginConfigLawsTest {
    @Test
    fun lawsReachTheLoginConfig() {
        val law = ILoginConfigApi.Law("Terms", "https://h/terms")
        LoginConfigLaws.updateLaws(listOf(law))
        assertEquals(listOf(law), OneLoginFacade.getConfigApi().getLaws())
    }
}
