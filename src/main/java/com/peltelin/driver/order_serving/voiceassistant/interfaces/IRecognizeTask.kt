/*
 * Lifecycle contract for a recognition task: initialize, toggle result callbacks, then release.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {

    /**
     * 初始化Task
     */
    fun init(): IRecognizeTask

    /**
     * 释放task
     */
    fun release()

    /**
     * 设置语音助手是否需要语音交互结果
     */
    fun setNeedCallback(needCallback: Boolean)
}
