/*
 * Sends the voice assistant card-switch event to the business tracker. It adds order_id only when
 * one is given, so a null orderId sends an empty map.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.BusinessTracker
import kotlin.jvm.JvmStatic

class VoiceAssistantOmegaUtil {
    companion object {
        /**
         * 语音助手卡片打点
         */
        @JvmStatic
        fun trackCardSwitch(orderId: String?) {
            val params = mutableMapOf<String, Any>()
            orderId?.let {
                params["order_id"] = it
            }
            BusinessTracker.getInstance().trackEvent("hh_voice_assistant_card_sw", params)
        }
    }
}
