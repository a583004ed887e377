/*
 * Verifies the snap rates and zoom levels AdsorbRateConfig returns with toggles off and on. It
 * also checks how DistanceSensing.isWithinRange compares a distance with those rates. Toggles are
 * cleared after each test, so values set in one test never reach the next.
 */
package or

import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsorbRateConfigTest {

    @After
    fun clear() = Apollo.clearToggles()

    @Test
    fun ratesAndZoomsWithTogglesOff() {
        // With toggles off, level 0 gives 0.05 and level 3 gives 0.01, and the sync-departure rate
        // at level 2 is also 0.05.
        assertEquals(0.05f, AdsorbRateConfig.getAdsorbRate(0))
        assertEquals(0.01f, AdsorbRateConfig.getAdsorbRate(3))
        assertEquals(0.05f, AdsorbRateConfig.getSyncDepartureAdsorbRate(2))
        // An empty key and normal_maplevel both give zoom 17, and any other key gives 14.
        assertEquals(17f, AdsorbRateConfig.getBestViewZoom(""))
        assertEquals(17f, AdsorbRateConfig.getBestViewZoom("normal_maplevel"))
        assertEquals(14f, AdsorbRateConfig.getBestViewZoom("x"))
        assertEquals(15f, AdsorbRateConfig.getDropoffZoom())
        assertFalse(AdsorbRateConfig.isFoldStrategyEnabled())
    }

    @Test
    fun ratesAndZoomsFromTheToggles() {
        // max_range replaces the level-0 rate and min_range replaces the level-2 rate, while level
        // 1 stays at 0.01.
        Apollo.setToggle("map_alter_pickup_point_510", true, mapOf("max_range" to "0.2", "min_range" to "0.001"))
        // The zoom toggle's parameters are looked up by key, but normal_maplevel keeps 17 even
        // with the toggle on.
        Apollo.setToggle("map_dropoff_confirm_bestview_maplevel_Android", true, mapOf("x" to "12.5"))
        assertEquals(0.2f, AdsorbRateConfig.getSyncDepartureAdsorbRate(0))
        assertEquals(0.01f, AdsorbRateConfig.getSyncDepartureAdsorbRate(1))
        assertEquals(0.001f, AdsorbRateConfig.getSyncDepartureAdsorbRate(2))
        assertEquals(12.5f, AdsorbRateConfig.getBestViewZoom("x"))
        assertEquals(17f, AdsorbRateConfig.getBestViewZoom("normal_maplevel"))
    }

    @Test
    fun senseDistanceWithinTheSnapRange() {
        val ctx = RuntimeEnvironment.getApplication()
        // The test multiplies distances by the screen density, so the rates read as
        // density-independent. For example, 0.04 is inside the level-0 rate of 0.05 and 0.12 is
        // outside it.
        val dpr = ctx.resources.displayMetrics.density.toDouble()
        val sync = DistanceSensing.SYNC_DEPARTURE_SENSING_TYPE
        assertTrue(DistanceSensing.isWithinRange(0.04 * dpr, 0, ctx, sync))
        assertFalse(DistanceSensing.isWithinRange(0.12 * dpr, 0, ctx, sync))
        // The destination type is within range at 0.008 on level 2, and an unknown type is out of
        // range even at 0.02.
        assertTrue(DistanceSensing.isWithinRange(0.008 * dpr, 2, ctx, DistanceSensing.DESTINATION_SENSING_TYPE))
        assertFalse(DistanceSensing.isWithinRange(0.02 * dpr, 2, ctx, "other"))
        // A negative distance or a null context is out of range.
        assertFalse(DistanceSensing.isWithinRange(-1.0, 0, ctx, sync))
        assertFalse(DistanceSensing.isWithinRange(0.0, 0, null, sync))
        Apollo.setToggle("map_alter_pickup_point_510", true, mapOf("max_range" to "0.2"))
        // Raising max_range to 0.2 brings 0.12 inside the range.
        assertTrue(DistanceSensing.isWithinRange(0.12 * dpr, 0, ctx, sync))
    }
}
