/*
 * The engine runs synchronously inside submitRecognition, and the result is forwarded afterwards.
 * init returns the same task, while release and setNeedCallback only control whether the result is
 * delivered; they never stop the recognition.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import engine.SpeechRecognizer

/**
 * One recognition request of the voice assistant: the speech engine hears it out and the callback
 * (while wanted and not released) is told the entry of the list that was recognised, or null.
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
        // The engine call returns its result directly, so this method blocks until recognition
        // finishes.
        val result = SpeechRecognizer.recognize(robotId, recognizeTime, recognitionList)
        // The engine still runs when needCallback is false or after release; only the report to
        // the callback is dropped.
        if (needCallback) callback?.onRecognizeResult(processId, result)
    }
}
