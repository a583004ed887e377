/*
 * Checks how application start configures LocService, and how CityUpdateConfig turns the remote
 * config into timing values. The interval is read in minutes and returned in milliseconds. With no
 * toggle set, the defaults are 20 minutes and 3 retries.
 */
package cityupdate

import com.didi.sdk.business.api.LocService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CityUpdateConfigTest {
    /**
     * Toggles are global, so they are cleared after each test and the default values stay
     * reachable.
     */
    @After
    fun tearDown() = Apollo.clearToggles()

    @Test
    fun appStartConfiguresTheLocationService() {
        val config = LocService.getInstance().config!! // set by DriverApplication.onCreate
        assertSame(RuntimeEnvironment.getApplication(), config.application)
        assertEquals(SourceType.SourceTypeHonghu, config.sourceType)
        assertEquals("gs", config.channel)
        assertEquals("driver_key", config.systemKey)
        val provider = config.callback.cityProvider
        // The provider handed to the location service is the same instance CityUpdateConfig
        // returns; it is disabled and uses a fixed api path.
        assertSame(CityUpdateConfig.getCityUpdateProvider(), provider)
        assertFalse(provider.isEnabled())
        assertEquals("dGeoReverse/index", provider.apiPath)
    }

    @Test
    fun intervalAndRetryComeFromTheConfigInMinutes() {
        // 1,200,000 ms is 20 × 60,000, the interval used when no config is present.
        assertEquals(1_200_000L, CityUpdateConfig.getUpdateInterval())
        assertEquals(3, CityUpdateConfig.getRetryCount())
        Apollo.setToggle("hh_driver_update_city_id_config", true, mapOf("time_interval" to "30", "retry_count" to "5"))
        // time_interval 30 becomes 30 × 60,000 = 1,800,000 ms. The provider registered at start
        // shows the new interval and retry count, so these values are not fixed when the provider
        // is created.
        assertEquals(1_800_000L, CityUpdateConfig.getUpdateInterval())
        assertEquals(1_800_000L, CityUpdateConfig.getCityUpdateProvider().intervalMillis)
        assertEquals(5, CityUpdateConfig.getCityUpdateProvider().maxRetryCount)
    }
}
