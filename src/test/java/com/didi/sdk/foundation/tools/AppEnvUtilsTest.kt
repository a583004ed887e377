package com.didi.sdk.foundation.tools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppEnvUtilsTest {
    @Test
    fun delegatesToTheRunningApp() {
        assertEquals(RuntimeEnvironment.getApplication(), AppEnvUtils.getApplication())
        assertEquals("com.peltelin.driver", AppEnvUtils.getPackageName())
        assertEquals("Driver", AppEnvUtils.getAppName())
        assertEquals("store", AppEnvUtils.getStorageEntry("store")!!.name)
    }

    @Test
    fun bringToFrontWithoutATopScreenOnlyLogs() {
        ShadowLog.clear()
        assertNull(AppEnvUtils.getTopActivity())
        AppUtil.bringActivityToFront(RuntimeEnvironment.getApplication())
        assertTrue(ShadowLog.getLogs().any { it.msg == "bringActivityToFront fail" })
    }
}
