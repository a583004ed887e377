/*
 * Checks the events Reporter sends to Omega, and the values ReportPrefs keeps in shared
 * preferences, including the defaults before anything is written.
 */
package report

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReporterTest {

    @Test
    fun reportsKickoffAndLogin() {
        Omega.events.clear()
        // The scene number is passed through as the "scene" attribute; only the presence of
        // "params" is checked, not its content.
        Reporter.report(3)
        Reporter.reportLogin()
        assertEquals(listOf("tech_kickoff_report", "hh_driver_login_en"), Omega.events.map { it.id })
        val attrs = Omega.events[0].attrs
        assertEquals(3, attrs["scene"])
        assertTrue(attrs.containsKey("params"))
    }

    @Test
    fun keepsReportPrefs() {
        val ctx = RuntimeEnvironment.getApplication()
        // Unwritten prefs read as an empty string and 0L; values written afterwards read back
        // unchanged.
        assertEquals("", ReportPrefs.getFetchConfigLastModify(ctx))
        assertEquals(0L, ReportPrefs.getFirstTimeRequestCamPerTime(ctx))
        ReportPrefs.setFetchConfigLastModify(ctx, "Tue, 01 Dec")
        ReportPrefs.setFirstTimeCamPermTime(ctx, 42L)
        assertEquals("Tue, 01 Dec", ReportPrefs.getFetchConfigLastModify(ctx))
        assertEquals(42L, ReportPrefs.getFirstTimeRequestCamPerTime(ctx))
    }
}
