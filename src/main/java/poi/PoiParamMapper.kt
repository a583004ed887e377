/*
 * Builds the SDK's request objects from two request types: toReverseGeoParam fills a
 * ReverseGeoParam from a ReverseGeoRequest, and toSolmeLioParam fills a PoiSelectParam from a
 * PoiSelectRequest. Each call creates a new result object, copies caller id, access key and
 * product id across, and adds fixed values such as requester type and map vendor. The select
 * mapping also reads the device position from LocService, so its result depends on that
 * singleton's state at call time.
 */
package poi

import com.didi.common.map.MapVendor
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.LocaleService
import com.didi.sdk.foundation.map.R
import com.didi.sdk.foundation.map.poi.AddressManagerCallbackImpl
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.didi.sdk.tools.utils.ktx.currentLanguage
import com.didi.sdk.tools.utils.ktx.resString
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiSelectPointPair
import com.sdk.poibase.model.CommonAddressControlType
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.reversegeo.ReverseGeoParam

import request.PoiSelectRequest
import request.ReverseGeoRequest

import hybrid.HybridExport

object PoiParamMapper {

    @HybridExport
    fun toReverseGeoParam(inputParam: ReverseGeoRequest): ReverseGeoParam {
        val reverseGeoParam = ReverseGeoParam()
        inputParam.let {
            // A product id that toInt cannot parse, or any other throw in this block, is
            // swallowed, so productid keeps whatever default ReverseGeoParam gives it and the
            // mapping goes on.
            try {
                val productId = inputParam.productId()
                if (productId != null) {
                    reverseGeoParam.productid = productId.toInt()
                }
            } catch (t: Throwable) {}
            reverseGeoParam.accKey = inputParam.accKey()
            reverseGeoParam.callerId = inputParam.callerId()
            reverseGeoParam.getUserInfoCallback = PoiUserInfoCallbackImpl()
            reverseGeoParam.requester_type = "2"
            reverseGeoParam.mapType = MapVendor.DIDI.toString()
            reverseGeoParam.lang = LocaleService.getLocale().language

            // Without a location, the current and target addresses, accuracy, provider and
            // coordinate_type are all left unset.
            inputParam.location()?.run {
                val currentAddress = RpcPoiBaseInfo()
                currentAddress.lat = latitude
                currentAddress.lng = longitude
                reverseGeoParam.currentAddress = currentAddress
                reverseGeoParam.userLocAccuracy = accuracy.toString()
                reverseGeoParam.userLocProvider = provider
                // The target address is a second object holding the same point as the current
                // address, so a later change to one does not touch the other.
                reverseGeoParam.targetAddress = RpcPoiBaseInfo().apply {
                    lat = latitude
                    lng = longitude
                }

                // 统一逻辑，4是wgs84 else gcj02
                val type = when (coordinateType()) {
                    4 -> "wgs84"
                    else -> "gcj02"
                }
                reverseGeoParam.coordinate_type = type
            }
        }
        return reverseGeoParam
    }

    @HybridExport
    fun toSolmeLioParam(inputParam: PoiSelectRequest): PoiSelectParam<Any?, RpcCity?> {
        val startParam: PoiSelectParam<Any?, RpcCity?> = PoiSelectParam()
        startParam.getUserInfoCallback = PoiUserInfoCallbackImpl()
        startParam.managerCallback = AddressManagerCallbackImpl()
        inputParam.let {
            // Any addressType other than 1 or 2 leaves addressType and searchHint at their
            // defaults.
            when (it.addressType()) {
                1 -> {
                    startParam.addressType = 1
                    startParam.searchHint = resString(R.string.hh_map_poi_start_hint)
                }
                2 -> {
                    startParam.addressType = 2
                    startParam.searchHint = resString(R.string.hh_map_poi_to_hint)
                }
            }
            // Departure time is the current time in whole seconds, e.g. 1700000000999 ms becomes
            // "1700000000".
            startParam.departure_time = (System.currentTimeMillis() / 1000).toString()
            startParam.order_type = "0"
            startParam.mapType = MapVendor.DIDI.toString()
            startParam.coordinateType  = "gcj02"
            startParam.callerId = it.callerId()
            startParam.accessKeyId = AppInfo.getInstance().accessKeyId()
            startParam.entrancePageId = "homepage"
            startParam.accKey = it.accKey()
            // As in toReverseGeoParam, an unparseable product id is dropped without error.
            try {
                val productId = it.productId()
                if (productId != null) {
                    startParam.productid = productId.toInt()
                }
            } catch (t: Throwable) {}
            startParam.requesterType = "2"

            // Builds the current address from LocService; a null latitude or longitude becomes
            // 0.0, while city id and name are copied as they are.
            startParam.currentAddress = LocService.getInstance().run { RpcPoiBaseInfo().apply {
                lat = this@run.lat ?: 0.0
                lng = this@run.lng ?: 0.0
                city_id = this@run.cityId
                city_name = cityName
            }}

            // With no start POI, the current address is wrapped as one, and city_id then comes
            // from it, falling back to 0 when base_info is null.
            val searchTargetAddress = it.startPoi() ?: RpcPoi(startParam.currentAddress)
            startParam.searchTargetAddress = searchTargetAddress.base_info
            startParam.city_id = searchTargetAddress.base_info?.city_id ?: 0
            startParam.startPoiAddressPair = PoiSelectPointPair(searchTargetAddress)
            (it.endPoi() ?: RpcPoi(startParam.currentAddress)).let {
                startParam.endPoiAddressPair = PoiSelectPointPair(it)
            }
            startParam.showSelectCity = true
            startParam.showAllCity = false
            startParam.isDisplayTrafficReport = true
            startParam.isShowWayPointNewGuidebubble = false
            startParam.isDispalyDestinationMapEntranceV6 = true

            startParam.commonAddressControlType = CommonAddressControlType.SHOW_COMMON_ADDRESS_VIEW

            // A null city list from the request is passed on as null; otherwise it is converted
            // using the current language.
            startParam.setCityList(it.cities()?.toCityList(currentLanguage()))
        }
        return startParam
    }
}
