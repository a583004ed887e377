/*
 * Tests SafeCollector's device getters, its init guard, the sampled reporting of calls and the
 * caller lookup on stack frames. setUp resets the shared static state so each test starts with a
 * fresh context and telephony cache, and gives the shadow TelephonyManager an operator code and
 * name. tearDown clears the toggles and the sample counter, because both are static and would
 * otherwise carry into the next test.
 */
package calsatia

import android.content.Context
import android.telephony.TelephonyManager
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SafeCollectorTest {
    private lateinit var app: Context

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // appContext is cleared first so that the init below starts from no context.
        SafeCollector.appContext = null
        SafeCollector.init(app) // as DriverApplication.onCreate does
        // The cached TelephonyManager is dropped so the getters read the shadow configured just
        // below.
        TelephonyCache.telephonyManager = null
        val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setNetworkOperator("46001")
        shadowOf(tm).setNetworkOperatorName("Unicom")
    }

    @After
    fun tearDown() {
        Apollo.clearToggles()
        SafeCollector.sampleCount = 0
    }

    @Test
    fun gettersDelegateToDeviceReaders() {
        // The operator code 46001 splits into its first three characters as MCC 460 and the
        // remaining characters as MNC 01.
        assertEquals("460", SafeCollector.getMcc())
        assertEquals("01", SafeCollector.getMnc())
        assertEquals("Unicom", SafeCollector.getOperatorName())
        assertEquals(app.packageName, SafeCollector.getPackageName())
        // A null argument to getBlankInfo gives an empty string.
        assertEquals("", SafeCollector.getBlankInfo(null))
        assertTrue(SafeCollector.getProcessInfo()!!.toLong() > 0)
    }

    @Test
    fun operatorCodeTooShortGivesEmptyMcc() {
        // With only two characters there is no full MCC, so getMcc gives an empty string while
        // getOperator still returns the raw code.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkOperator("46")
        assertEquals("", NetworkOperatorUtil.getMcc(app))
        assertEquals("46", NetworkOperatorUtil.getOperator(app))
    }

    @Test
    fun initWithoutAnyContextThrows() {
        SafeCollector.appContext = null
        // init is called by reflection so that null can be passed where Kotlin expects a non-null
        // Context; the thrown error is the cause of the reflective InvocationTargetException.
        val e = runCatching { SafeCollector::class.java.getMethod("init", Context::class.java).invoke(null, null) }.exceptionOrNull()?.cause
        assertEquals("context is null when init mysdk", e?.message)
    }

    @Test
    fun everyFiftiethCallIsRecordedAndFlushedAtTheThreshold() {
        // Turns on the collection toggle with a reportedCount parameter of 1.
        Apollo.setToggle("wsg_safe_collect", true, mapOf("reportedCount" to "1"))
        SafeCollector.sampleCount = 0
        Omega.events.clear()
        // Forty-nine calls stay below the sampling step, so no event is sent yet.
        repeat(49) { SafeCollector.getMcc(app) }
        // Waits for an empty task on reportExecutor so that earlier report work has been handled
        // before the check.
        SafeCollector.reportExecutor.submit {}.get(5, TimeUnit.SECONDS)
        assertTrue(Omega.events.isEmpty())
        // The fiftieth call is recorded and sent as a single event, and afterwards the pending
        // count is back to 0.
        SafeCollector.getMcc(app)
        SafeCollector.reportExecutor.submit {}.get(5, TimeUnit.SECONDS)
        val event = Omega.events.single()
        assertEquals("tech_wsg_safe_collect", event.id)
        val params = event.attrs["params"] as String
        // params holds key=value entries that name the getter and the sdk version, and the string
        // ends with a semicolon.
        assertTrue(params, params.contains("key=mcc") && params.contains("sdkversion=1.0.35") && params.endsWith(";"))
        assertEquals(0, SafeCollector.getPendingCount())
    }

    @Test
    fun callerIsTheFirstFrameOfAnotherClass() {
        fun frame(c: String) = StackTraceElement(c, "run", "F.kt", 1)
        // With frames A, B, X, X, Y the result is Y.run. Without Y the result is X.run. With only
        // A, B, X there is nothing past the third frame, so the result is empty.
        val frames = arrayOf(frame("A"), frame("B"), frame("X"), frame("X"), frame("Y"))
        assertEquals("Y.run", SafeCollector.resolveCaller(frames))
        assertEquals("X.run", SafeCollector.resolveCaller(arrayOf(frame("A"), frame("B"), frame("X"), frame("X"))))
        assertEquals("", SafeCollector.resolveCaller(arrayOf(frame("A"), frame("B"), frame("X"))))
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun localeTagCountryAndOffset() {
        // Under the zh-rCN qualifier the locale tag is zh-CN and the country is CN.
        assertEquals("zh-CN", SafeCollector.getLocale(app))
        assertEquals("CN", LocaleUtil.getCountry(app))
        // The default time zone is global, so it is restored in finally; a +08:00 zone gives 8 ×
        // 60 = 480 minutes.
        val saved = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
            assertEquals(480, SafeCollector.getUtcOffset())
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
