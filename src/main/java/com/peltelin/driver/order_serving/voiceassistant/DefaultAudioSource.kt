/*
 * Singleton audio source. getInstance gives Java callers the object itself, so it never returns
 * null.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/** The default audio source: the microphone. */
object DefaultAudioSource : IVoiceDataSource {
    @JvmStatic
    fun getInstance(): IVoiceDataSource? = this
}
