package com.peltelin.driver.order_serving.serving.model

/** One step of a serial order: 1 = started, others end it; with its order and time (ms). */
data class SerialTrackEvent(
    val eventType: Int,
    val oid: String?,
    val isSpeedOrder: Boolean?,
    val timestamp: Long
)
