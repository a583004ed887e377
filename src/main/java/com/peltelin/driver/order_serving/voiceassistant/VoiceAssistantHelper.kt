/*
 * Gives callers one entry point for voice recognition: it returns the shared audio source, builds
 * a new initialized task for each request, and passes submit, callback-flag and release calls on
 * to a given task. Every task call does nothing when the task is null. Per the existing comments,
 * a request goes createTask, then submitRecognition, then releaseTask.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {

    const val TAG = "VoiceAssistantHelper -> "

    /**
     * 获取VoiceDataSource实例
     */
    fun getVoiceDataSource(): IVoiceDataSource? {
        // The return type allows null, so callers must handle a missing audio source.
        return DefaultAudioSource.getInstance()
    }

    /**
     * 每次请求语音识别创建task
     */
    fun createTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // init() runs before the task is returned, so callers never get an uninitialized task;
        // init's result here must be an assistant task for this to compile.
        return AssistantRecognizeTask(callback).init()
    }

    /**
     * 请求语音识别结束, 释放task引用
     */
    fun releaseTask(task: IRecognizeTask?) {
        task?.apply {
            release()
        }
    }

    /**
     * 通过task提交语音识别请求
     */
    fun submitRecognition(
        task: IAssistantRecognizeTask?,
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        task?.apply {
            submitRecognition(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
        }
    }

    fun setNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        task?.apply {
            setNeedCallback(needCallback)
        }
    }
}
