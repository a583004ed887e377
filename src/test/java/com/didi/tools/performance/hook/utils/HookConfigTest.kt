/*
 * Checks that the HookConfig toggle readers combine an Apollo toggle with version lists read from
 * that toggle's parameters. setUp resets SafeCollector and initialises it with the Robolectric
 * application, then sets the installed versionName through the package manager shadow, so any test
 * can switch the app version between calls. tearDown clears all toggles so one test's settings
 * never reach the next. Each test sets a toggle first and then calls a reader, and expects the
 * reader to see the current toggle and version on every call.
 */
package com.didi.tools.performance.hook.utils

import android.content.Context
import calsatia.SafeCollector
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HookConfigTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // Clearing appContext before init makes every test start from the same SafeCollector state
        // rather than one left by an earlier test.
        SafeCollector.appContext = null
        SafeCollector.init(context)
        setVersion("9.2.0")
    }

    @After
    fun tearDown() = Apollo.clearToggles()

    private fun setVersion(v: String) {
        // getInternalMutablePackageInfo changes the stored PackageInfo in place, so later
        // versionName lookups return v.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = v
    }

    @Test
    fun whiteListAdmitsOnlyListedVersions() {
        assertFalse(HookConfig.isHookIoThreadCountEnabled())
        // The white list is a comma-and-space separated string, and with 9.2.0 listed the hook
        // turns on.
        Apollo.setToggle(HookConfig.HOOK_IO_THREAD_COUNT, true, mapOf("white_models" to "9.1.0, 9.2.0"))
        assertTrue(HookConfig.isHookIoThreadCountEnabled())
        setVersion("9.3.0")
        assertFalse(HookConfig.isHookIoThreadCountEnabled())
        // An empty parameter map means no white list, so the version no longer matters and the
        // enabled toggle alone decides.
        Apollo.setToggle(HookConfig.HOOK_IO_THREAD_COUNT, true, emptyMap())
        assertTrue(HookConfig.isHookIoThreadCountEnabled())
    }

    @Test
    fun blackListBarsListedVersions() {
        Apollo.setToggle(HookConfig.THREAD_SUSPEND_ABORT_HOOK, true, mapOf("black_models" to "9.2.0"))
        assertFalse(HookConfig.isThreadSuspendAbortHookEnabled())
        // A black list naming only 8.0.0 leaves the current 9.2.0 allowed.
        Apollo.setToggle(HookConfig.HOOK_IO_THREAD_COUNT_CHECK, true, mapOf("black_models" to "8.0.0"))
        assertTrue(HookConfig.isIoThreadCountCheckEnabled())
    }
}
