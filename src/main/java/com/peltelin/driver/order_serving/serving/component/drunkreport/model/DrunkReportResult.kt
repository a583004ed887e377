/*
 * Adds to the base network reply an optional data part that carries a nullable title and content
 * text.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Reply of a drunk-passenger report. */
class DrunkReportResult : BaseNetResponse() {
    @JvmField
    val data: Data? = null

    class Data {
        var title: String? = null
        var content: String? = null
    }
}
