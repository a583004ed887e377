/*
 * Static helpers for car status: one starts an audio recording for the current uid, and the other
 * applies a get-online-status response. A usable response either calls updateCarStatus with fixed
 * arguments or updates the start-off flag. In that second path, the location report source and the
 * broadcast both read isStartOff back, so updateStartOff has to run before them.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.tools.BroadcastUtil

class CarStateFlavor {

    companion object {

        @JvmStatic
        fun notifyAudioRecord() {

            AudioRecordService.getInstance().startRecord(
                1,
                BusinessContext.getInstance().getUid(), null)
        }

        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse?): Any? {

            // Returns null when resp is null, errno is nonzero or data is null. Otherwise it
            // returns whatever the last call in the chosen branch returns.
            return resp?.takeIf { it.errno == 0 }?.data?.let { data ->

                CarStatusManager.getInstance().run {

                    if (data.needOffline == 1) {

                        updateCarStatus(false, 3, 99, true, false, false, null)
                    }

                    else {

                        // An isOnline of 1 sets start-off to true, and any other value sets it to
                        // false.
                        updateStartOff(data.isOnline == 1)

                        // 9999 while started off, 10000 otherwise
                        LocationReportBusinessService.getInstance()
                            .updateReportSource(if (isStartOff()) 9999 else 10000)

                        // Because isStartOff is read again here, a started-off status sends
                        // action_start_off_success and anything else sends action_car_status_off.
                        // isRecordPermission rides along as an extra.
                        BroadcastUtil.sendBroadcast(
                            if (isStartOff()) "action_start_off_success"
                            else "action_car_status_off") {

                            it.putExtra("recordProtocolFlag", data.isRecordPermission)
                        }
                    }
                }
            }
        }
    }
}
