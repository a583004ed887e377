/*
 * Checks that reportNewClasses sends class names as gzip-compressed, Base64-encoded,
 * newline-joined batches of at most 2000 names, one event per batch. It also checks that names
 * already reported, which are remembered in the given MMKV instance, are not sent again on a later
 * call.
 */
package coverage.report

import android.util.Base64
import app.events.CoverageTracker
import com.didichuxing.omega.sdk.Omega
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class CoverageClassReporterTest {
    private fun reports() = Omega.events.filter { it.id == CoverageTracker.EVENT }

    @Test
    fun newClassesGoOutInChunksOf2000AndOnlyOnce() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val mmkv = MMKV.mmkvWithID("coverage_test")
        Omega.events.clear()
        // 4500 names at 2000 per chunk gives chunks of 2000, 2000 and 500, which is three events.
        val classes = (1..4500).map { "c.C$it" }
        CoverageClassReporter.reportNewClasses(classes, mmkv)
        // Each event's attribute is decoded with Base64 NO_WRAP, then gunzipped, then split on
        // newlines, reversing how it was encoded. The union of all chunks must be exactly the
        // input names.
        val sent = reports().flatMap { report ->
            val bytes = Base64.decode(report.attrs["ability_coverage_class_info"] as String, Base64.NO_WRAP)
            GZIPInputStream(bytes.inputStream()).readBytes().toString(Charsets.UTF_8).split("\n")
        }
        assertEquals(3, reports().size)
        assertEquals(classes.toSet(), sent.toSet())
        // Only one name is new, so exactly one more event is sent, and the 4500 names stored in
        // MMKV are skipped.
        CoverageClassReporter.reportNewClasses(classes + "c.New", mmkv)
        assertEquals(4, reports().size)
    }
}
