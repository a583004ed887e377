/*
 * Times how long each order stays between a start event and its next event, and reports that time
 * to the business tracker. A type-1 event passed to handleTrackEvent is kept in a singleton field
 * and saved as JSON in key-value storage. A later event with the same oid is reported with the
 * elapsed time, and then the saved start is cleared. Broad-order result callbacks, registered when
 * the object is first used, send type-3 events into this path. Because the start is also saved to
 * storage, a restarted process can still close it.
 */
package com.peltelin.driver.order_serving.serving.component.serial.util

import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.BusinessTracker
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.model.IBroadOrderCache
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent

object SerialErrorMonitor {
    private const val KEY_START_TRACK_INFO = "key_start_track_info"

    /**
     * Storage namespace that holds only the JSON of the pending start event, under
     * KEY_START_TRACK_INFO.
     */
    private val mStorage = KvStorage.getInstance().getStorage("hh_serial_error_monitor_start_track_info")

    /**
     * Pending start in memory; null means it is either not loaded yet or already closed.
     */
    private var mStartTrackEvent: SerialTrackEvent? = null

    /**
     * Runs on first access to the object, so broad-order results that happen before that are not
     * seen.
     */
    init {
        BroadOrderBusinessService.getInstance().broadOrderCache.addOnBroadOrderResultListener(
            object : IBroadOrderCache.IOnBroadOrderResultListener {
                override fun onOrderStriveSuccess(result: BroadOrderStriveResult) {
                    handleTrackEvent(
                        SerialTrackEvent(
                            eventType = 3,
                            oid = result.orderID,
                            isSpeedOrder = null,
                            timestamp = System.currentTimeMillis()
                        )
                    )
                }

                // A failed strive sends no event, so any pending start stays open.
                override fun onOrderStriveFail(result: BroadOrderStriveResult) {
                }

                override fun onOrderAssigned(result: BroadOrderStriveResult) {
                    handleTrackEvent(
                        SerialTrackEvent(
                            eventType = 3,
                            oid = result.orderID,
                            isSpeedOrder = null,
                            timestamp = System.currentTimeMillis()
                        )
                    )
                }

                override fun onOrderIdReceived(oid: String) {
                    handleTrackEvent(
                        SerialTrackEvent(
                            eventType = 3,
                            oid = oid,
                            isSpeedOrder = null,
                            timestamp = System.currentTimeMillis()
                        )
                    )
                }

                override fun onOrderCancelled(result: BroadOrderResultCancelled) {
                    handleTrackEvent(
                        SerialTrackEvent(
                            eventType = 3,
                            oid = result.mOrderId,
                            isSpeedOrder = null,
                            timestamp = System.currentTimeMillis()
                        )
                    )
                }

                override fun onOrderTimeout(result: BroadOrderStriveResult) {
                    handleTrackEvent(
                        SerialTrackEvent(
                            eventType = 3,
                            oid = result.orderID,
                            isSpeedOrder = null,
                            timestamp = System.currentTimeMillis()
                        )
                    )
                }
            }
        )
    }

    @JvmStatic
    fun handleTrackEvent(trackInfo: SerialTrackEvent) {
        // Events with an empty oid neither start nor close a span.
        if (TextUtil.isEmpty(trackInfo.oid)) {
            return
        }

        // Event type 1 starts a tracking span; every other type closes the stored one.
        if (trackInfo.eventType == 1) {
            // A new type-1 event replaces an unclosed earlier start without reporting that earlier
            // one.
            mStartTrackEvent = trackInfo
            saveStartTrackEvent(mStartTrackEvent)
            reportEvent(trackInfo.eventType, trackInfo.oid ?: "", trackInfo.timestamp, 0, trackInfo.isSpeedOrder)
            return
        }

        // After a restart the field is null, so the start is read back from storage; the result
        // may still be null.
        if (mStartTrackEvent == null) {
            mStartTrackEvent = loadStartTrackEvent()
        }

        // A close for a different oid returns early and leaves the pending start in place. For
        // example, a start for A followed by an event for B keeps A waiting.
        if (!TextUtil.isEquals(mStartTrackEvent?.oid, trackInfo.oid)
            || (mStartTrackEvent?.timestamp ?: 0) <= 0) {
            return
        }

        // Start at 10_000 ms and close at 25_500 ms gives diff 15_500, reported as diff_sec 15.
        // The speed flag is taken from the start event.
        val diff = trackInfo.timestamp - (mStartTrackEvent?.timestamp ?: 0)
        reportEvent(trackInfo.eventType, trackInfo.oid ?: "", trackInfo.timestamp, diff, mStartTrackEvent?.isSpeedOrder)

        // Storage and field are both cleared so that a repeated close cannot report twice.
        saveStartTrackEvent(null)
        mStartTrackEvent = null
    }

    private fun reportEvent(eventType: Int, oid: String, timestamp: Long, diffMills: Long, isSpeedOrder: Boolean? = null) {
        // Seconds come from integer division, so fractions are truncated; a null or false speed
        // flag is sent as 0.
        val paramsMap = mapOf(
            "serial_event_type" to eventType,
            "is_speed_order" to if (isSpeedOrder == true) 1 else 0,
            "oid" to oid,
            "timestamp_sec" to timestamp / 1000,
            "diff_sec" to diffMills / 1000,
        )

        BusinessTracker.getInstance().track("hh_broadorder_serial_error_bt", paramsMap)
    }


    private fun loadStartTrackEvent(): SerialTrackEvent? {
        // An empty string makes Gson return null, and malformed JSON is turned into null by
        // runCatching.
        return runCatching {
            val json = mStorage.getString(KEY_START_TRACK_INFO, "")
            Gson().fromJson(json, SerialTrackEvent::class.java)
        }.getOrNull()
    }

    private fun saveStartTrackEvent(event: SerialTrackEvent?) {
        // Saving null writes the JSON text "null", which loads back as null.
        mStorage.putString(KEY_START_TRACK_INFO, Gson().toJson(event))
    }
}
