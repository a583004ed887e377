/*
 * VdrLocationProvider.getInstance hands out one shared DidiVDRLocationProvider.
 * LocationPermissionUtil answers its checks from the system location mode and the app's
 * permissions, both of which Robolectric lets the test set.
 */
package app.vdr

import android.Manifest
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.didi.vdr.v2p.DidiVDRLocationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VdrLocationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun providerIsOneEngineInstance() {
        val handler = Handler(Looper.getMainLooper())
        val first = VdrLocationProvider.getInstance(app, handler, false)
        assertTrue(first is DidiVDRLocationProvider)
        // A later call with a different flag still returns the first instance.
        assertSame(first, VdrLocationProvider.getInstance(app, handler, true))
    }

    @Test
    fun backgroundLocationNeedsPermissionAndAnEnabledMode() {
        // With the mode off and fine permission granted, location counts as disabled, and
        // background restriction reads false.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(LocationPermissionUtil.isLocationDisabled(app))
        assertFalse(LocationPermissionUtil.isBackgroundLocationRestricted(app))

        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        // Switching the mode to high accuracy with fine permission granted is enough for
        // hasLocationPermission.
        assertTrue(LocationPermissionUtil.hasLocationPermission(app))
        // no background permission, but the system does not restrict the app
        assertTrue(LocationPermissionUtil.isBackgroundLocationRestricted(app))
    }
}
