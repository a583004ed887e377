/*
 * Sends a reverse-geocoding POST request to get a city id, then reports and stores the result. The
 * request is built from the current city info and, for logged-in users with a last location, the
 * coordinates. `updateCityId` builds and sends the request, and the anonymous callback picks a
 * city id from the response. `applyGeoResult` writes the country, city, district, province and
 * county values into `CityIdUtil`. While retries remain and the id differs from the fallback, the
 * result is stored only when no city id is set yet, and `retryCallback` is asked to retry.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.Passport
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.TextUtil
import hybrid.HybridExport

class LocationFlavor {

    interface RetryCallback {
        fun onRetry(isRetry: Boolean)
    }

    companion object {

        @JvmStatic
        @HybridExport
        fun updateCityId(callback: LocationApi.Callback, retryCallback: RetryCallback, retryCount: Int) {
            val cityInfo = LocService.getInstance().cityInfo
            // Without city info no request is sent and no callback fires, so the caller gets
            // neither success nor failure.
            if (cityInfo == null) return
            val region = cityInfo.region
            val detail = region?.detail
            // A missing region or detail gives an empty path and host instead of stopping the
            // request.
            val path = detail?.path ?: ""
            val host = detail?.host ?: ""
            val needCounty = detail?.isNeedCounty ?: false
            val requestBuilder = NetParam.Builder().apply {
                method(NetRequestType.POST)
                path(path)
                host(host)
                param("ddfp", DeviceInfo.getInstance().ddfp)
                param("city_id", LocService.getInstance().cityId)
            }
            // Coordinates and `is_need_county` are added only for a logged-in user with a known
            // last location; otherwise the server gets only `ddfp` and `city_id`.
            if (Passport.getInstance().userInfo.isLogin) {
                val lastLoc = LocService.getInstance().lastLocation
                if (lastLoc != null) {
                    Logger.getInstance().info("反解城市id，账户已准入 -> 添加经纬度")
                    if (needCounty) {
                        requestBuilder.param("is_need_county", 1)
                    }
                    requestBuilder.param("lat", lastLoc.lat)
                    requestBuilder.param("lng", lastLoc.lng)
                } else {
                    Logger.getInstance().info("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                Logger.getInstance().info("反解城市id，账户未准入 -> 不添加经纬度")
            }

            NetRequestManager.getInstance().sendRequest(requestBuilder.build(), object : NetRequestCallbackAdapter<NGeoReverseResponse>() {
                override fun onReceiveResponse(id: String?, result: NGeoReverseResponse?) {
                    if (result != null && result.errno == 0) {
                        // A non-empty `data.cityId` wins, otherwise the top-level `city` is used,
                        // and a null from either becomes "".
                        val cityId = if (!TextUtil.isEmpty(result.data?.cityId)) {
                            result.data?.cityId
                        } else {
                            result.city
                        } ?: ""

                        // An empty id or "0" means no city was resolved, so `onFail` is called and
                        // `retryCallback` is not called.
                        if (TextUtil.isEmpty(cityId) || cityId == "0") {
                            callback.onFail()
                            return
                        }

                        // Retries remain: only store the result now if no city id is known yet
                        if (Passport.getInstance().retryLimit > 0 && cityId != Passport.getInstance().fallbackCityId && retryCount > 0) {
                            if (LocService.getInstance().cityId <= 0) {
                                applyGeoResult(result, cityId)
                            }
                            retryCallback.onRetry(true)
                        } else {
                            // Reached when `retryLimit` is 0 or less, the id equals the fallback,
                            // or `retryCount` is 0. For example, `retryCount` 0 always lands here,
                            // so the result is stored and `onRetry(false)` is called.
                            applyGeoResult(result, cityId)

                            retryCallback.onRetry(false)
                        }

                        // Runs in both branches after `retryCallback`, so a caller that retries
                        // still gets this id.
                        callback.onSuccess(cityId)
                    } else {
                        // A null result or a non-zero `errno` counts as failure, and
                        // `retryCallback` is not called.
                        callback.onFail()
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onFail()
                }
            })
        }

        /**
         * The district id comes from `data.districtId` when it is non-empty, otherwise from the
         * top-level `district`, the same way the city id is chosen. The county id comes only from
         * `data`.
         */
        private fun applyGeoResult(response: NGeoReverseResponse, cityId: String) {
            val cityIdUtil = CityIdUtil.getInstance()
            val countryId = response.countryCode
            val districtId = if (!TextUtil.isEmpty(response.data?.districtId)) {
                response.data?.districtId
            } else {
                response.district
            }
            val province = response.province
            val provinceName = response.provinceName
            val countyId = response.data?.countyId
            cityIdUtil.update(countryId, cityId, districtId, province, provinceName, countyId)
        }
    }
}
