package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Told the outcome of a recognition request. */
interface IAssistantRecognizeCallback {
    /** result is the recognised entry of the request's list, or null when nothing was recognised. */
    fun onRecognizeResult(processId: String?, result: String?)
}
