package com.peltelin.driver.order_serving.modifydeparture.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Reply of the departure change. */
class ModifyDepartureResultModel : BaseNetResponse()
