package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音助手使用的识别任务
 * @see IRecognizeTask
 */
interface IAssistantRecognizeTask: IRecognizeTask {
    /**
     * 请求语音识别接口
     * @see com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper.submitRecognition
     */
    fun submitRecognition(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?)
}
