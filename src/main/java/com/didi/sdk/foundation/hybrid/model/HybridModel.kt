/*
 * Builds the common map for an H5 page report, reading city id and app version fresh on every
 * call; a null url stays in the map as a null value.
 */
package com.didi.sdk.foundation.hybrid.model

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocService

/** Common parameters of an H5 page report. */
object HybridModel {
    @JvmStatic
    fun buildCommonParams(url: String?): Map<String, Any?> = mapOf(
        "url" to url,
        "city_id" to LocService.getInstance().cityId,
        "app_version" to AppInfo.getInstance().versionName
    )
}
