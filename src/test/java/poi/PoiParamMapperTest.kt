/*
 * Checks how PoiParamMapper turns reverse-geocode and POI-selection requests into parameter
 * objects, and which attributes PoiTrack sends. The tests set process-wide singletons for location
 * and login, and tearDown resets both so no test sees another's state. The English locale
 * qualifier fixes both the language string and the search hint text.
 */
package poi

import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.Passport
import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import poi.track.PoiTrack
import request.PoiSelectRequest
import request.ReverseGeoRequest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en")
class PoiParamMapperTest {

    @After
    fun tearDown() {
        // LocService and Passport are shared singletons; without this reset, a later test would
        // see this test's location or login.
        LocService.getInstance().setLocation(null, null)
        Passport.getInstance().setLogin(false, null, 0, null)
    }

    @Test
    fun mapsAReverseGeoRequest() {
        val location = ReverseGeoRequest.Location(39.9, 116.3, 12.5f, "gps", 4)
        // The product id "abc" is not a number and maps to 0, while "7" further down maps to 7.
        // The accuracy 12.5f becomes the string "12.5".
        val param = PoiParamMapper.toReverseGeoParam(ReverseGeoRequest("abc", "k", "c", location))
        assertEquals(0, param.productid)
        assertEquals("wgs84", param.coordinate_type)
        assertEquals(39.9, param.targetAddress.lat, 0.0)
        assertEquals("12.5", param.userLocAccuracy)
        assertEquals("en", param.lang)
        assertEquals("DIDI", param.mapType)

        // The first request carries extra fields and a "gps" provider and gets wgs84. This one,
        // with those fields null, gets gcj02.
        val plain = PoiParamMapper.toReverseGeoParam(ReverseGeoRequest("7", null, null,
            ReverseGeoRequest.Location(1.0, 2.0, 0f, null, 1)))
        assertEquals(7, plain.productid)
        assertEquals("gcj02", plain.coordinate_type)
        // A request with no location leaves currentAddress null rather than failing.
        assertNull(PoiParamMapper.toReverseGeoParam(ReverseGeoRequest(null, null, null, null)).currentAddress)
    }

    @Test
    fun mapsAPoiSelectRequestAroundTheCurrentLocation() {
        LocService.getInstance().setLocation(39.9, 116.3)
        LocService.getInstance().setCityId(1)
        val end = RpcPoi(RpcPoiBaseInfo().apply { city_id = 5 })
        val city = RpcCity()
        val cities = PoiSelectRequest.Cities(mapOf("en" to listOf(city)))
        // The location set above becomes both the current address and the start POI. The city id
        // comes from LocService (1), not from the end POI's city 5.
        val param = PoiParamMapper.toSolmeLioParam(PoiSelectRequest(2, "c", "k", "x", null, end, cities))

        assertEquals(2, param.addressType)
        assertEquals("Where to?", param.searchHint)
        assertEquals("gcj02", param.coordinateType)
        assertEquals(39.9, param.currentAddress.lat, 0.0)
        assertEquals(116.3, param.startPoiAddressPair.rpcPoi.base_info.lng, 0.0)
        assertEquals(1, param.city_id)
        // The end POI is passed through as the same instance, and the city list is the "en" entry,
        // matching the locale.
        assertSame(end, param.endPoiAddressPair.rpcPoi)
        assertEquals(listOf(city), param.cityList)
        assertEquals(0, param.productid)
    }

    @Test
    fun tracksPoiPageEvents() {
        Passport.getInstance().setLogin(true, "t", 1, "c")
        Passport.getInstance().setUid("u1")
        val param = PoiParamMapper.toSolmeLioParam(PoiSelectRequest(1, null, null, null, null, null, null))
        Omega.events.clear()
        // The login uid u1 appears as passager_id (spelled that way) in the tips-bar event. The
        // drop-off exit event, given a null param, reports an empty passenger_id and turns 2500 ms
        // into 2.5.
        PoiTrack.trackTipsBarSwitch(param, null, true)
        PoiTrack.trackDropoffPageExit(null, 2500)
        val sw = Omega.events[0].attrs
        assertEquals(mapOf("page_id" to "indvpickup", "entrance_page_id" to "homepage", "passager_id" to "u1",
            "is_have_search_button" to 1, "searchid" to ""), sw)
        assertEquals(mapOf("passenger_id" to "", "pub_page_duration" to 2.5f), Omega.events[1].attrs)
    }
}
