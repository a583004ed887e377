package com.peltelin.driver.order_serving.voiceassistant.task

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask

/**
 * One recognition request of the voice assistant. No speech engine is on board, so a request
 * recognises nothing; the callback (while wanted and not released) is told so.
 */
class AssistantRecognizeTask(private var callback: IAssistantRecognizeCallback?) : IAssistantRecognizeTask {
    private var needCallback = true

    override fun init(): IAssistantRecognizeTask = this

    override fun release() {
        callback = null
    }

    override fun setNeedCallback(needCallback: Boolean) {
        this.needCallback = needCallback
    }

    override fun submitRecognition(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        if (needCallback) callback?.onRecognizeResult(processId, null)
    }
}
