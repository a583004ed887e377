/*
 * Reply that carries the question for an order; @JvmField makes data a plain Java field, and data
 * and its fields may each be null.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Reply of the drunk-passenger question for an order. */
class DrunkReportInfo : BaseNetResponse() {
    @JvmField
    val data: Data? = null

    class Data {
        var question_id: String? = null
        var title: String? = null
    }
}
