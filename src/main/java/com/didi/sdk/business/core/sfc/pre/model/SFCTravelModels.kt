/*
 * Each declares no fields of its own, so only what BaseNetResponse holds is parsed.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Replies of the SFC trip requests (TravelRequests): errno/errmsg of the server. */
class SFCChangeRouteResponse : BaseNetResponse()

class SFCBeginTravelResponse : BaseNetResponse()

class SFCTravelDetailResponse : BaseNetResponse()

class SFCQueryRouteResponse : BaseNetResponse()
