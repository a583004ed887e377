/*
 * Verifies how MapToggleConfig picks a map vendor, a navigation feature string and the tile flag
 * from the app's package name and from remote toggles. The package name comes from a wrapped
 * context built per call. Toggles are cleared after each test, so values set in one test never
 * reach the next.
 */
package mapconfig

import android.content.Context
import android.content.ContextWrapper
import com.didi.common.map.MapVendor
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapToggleConfigTest {
    /**
     * Only the application context reports the given package name; the outer wrapper keeps the
     * real one.
     */
    private fun ctx(pkg: String): Context {
        val app = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getPackageName() = pkg
        }
        return object : ContextWrapper(app) {
            override fun getApplicationContext() = app
        }
    }

    @After
    fun tearDown() = Apollo.clearToggles()

    @Test
    fun vendorByPackageAndToggle() {
        // Without toggles the package decides. Some packages replace the requested vendor and some
        // keep it, and a null request falls back to a vendor chosen per package. An unknown
        // package keeps a requested vendor.
        assertEquals(MapVendor.DIDI, MapToggleConfig.resolveMapVendor(MapVendor.TENCENT, ctx("com.sdu.didi.psnger")))
        assertEquals(MapVendor.GOOGLE, MapToggleConfig.resolveMapVendor(MapVendor.GOOGLE, ctx("com.sdu.didi.psnger")))
        assertEquals(MapVendor.GOOGLE, MapToggleConfig.resolveMapVendor(null, ctx("com.app99.pax")))
        assertEquals(MapVendor.GOOGLE, MapToggleConfig.resolveMapVendor(null, ctx("com.didiglobal.other")))
        assertEquals(MapVendor.DIDI, MapToggleConfig.resolveMapVendor(null, ctx("com.unknown")))
        assertEquals(MapVendor.TENCENT, MapToggleConfig.resolveMapVendor(MapVendor.TENCENT, ctx("com.unknown")))
        assertEquals(MapVendor.DIDI, MapToggleConfig.resolveMapVendor(MapVendor.TENCENT, ctx("com.sdu.didi.gsui")))
        assertEquals(MapVendor.TENCENT, MapToggleConfig.resolveMapVendor(MapVendor.TENCENT, ctx("com.didichuxing.provider")))
        // Turning both toggles on reverses the outcome for the last two packages checked before
        // it.
        Apollo.setToggle("didimap_android_new_map_type_toggle", true, null)
        Apollo.setToggle("sofa_driver_didi_map", true, null)
        assertEquals(MapVendor.TENCENT, MapToggleConfig.resolveMapVendor(null, ctx("com.sdu.didi.gsui")))
        assertEquals(MapVendor.DIDI, MapToggleConfig.resolveMapVendor(MapVendor.TENCENT, ctx("com.didichuxing.provider")))
    }

    @Test
    fun naviFeatureAndGoogleTile() {
        assertEquals("", MapToggleConfig.getNaviFeature())
        // The feature string is read from the toggle's NAVI_FEATURE parameter and is empty while
        // the toggle is unset.
        Apollo.setToggle("didimap_android_hwi_navi_feature_toggle", true, mapOf("NAVI_FEATURE" to "lane"))
        assertEquals("lane", MapToggleConfig.getNaviFeature())
        // With the toggle unset, the flag depends on the package. Setting the toggle off turns the
        // flag off even for a package that was on.
        assertEquals(false, MapToggleConfig.isGoogleTileEnabled(ctx("com.sdu.didi.gsui")))
        assertEquals(true, MapToggleConfig.isGoogleTileEnabled(ctx("com.sdu.didi.psnger"))) // unset: the caller's default
        Apollo.setToggle("hawaii_show_google_tile_toggle", false, null)
        assertEquals(false, MapToggleConfig.isGoogleTileEnabled(ctx("com.sdu.didi.psnger")))
    }
}
