/*
 * Checks that Robolectric starts the app's application class. DriverApplication.getInstance and
 * ContextProviderService are expected to hold that same application object, and the package's
 * launch intent is expected to open NotificationSettingsActivity.
 */
package com.peltelin.driver.app

import android.content.Intent
import com.didi.sdk.business.api.ContextProviderService
import com.peltelin.driver.settings.NotificationSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverApplicationTest {

    @Test
    fun startsTheAppAndItsLauncher() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, DriverApplication.getInstance())
        assertSame(app, ContextProviderService.getInstance().appContext)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(NotificationSettingsActivity::class.java.name, launcher.component!!.className)
    }
}
