/*
 * Periodically reports the app's memory state to BusinessTracker, gated by a remote config toggle.
 * startDetect cancels any running timer through stopDetect, then, if the toggle is enabled and the
 * interval is positive, starts a countdown whose onFinish reports and restarts itself, so reports
 * repeat until stopDetect clears mTimer.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.AppStack
import com.didi.sdk.business.api.BusinessTracker
import com.didi.sdk.tools.utils.CountDownTimer

object MemoryDetectManager {
    private val mApolloToggle by lazy { ApolloManager.getInstance().get("hhdriver_memory_detect_toggle") }
    /**
     * Interval in seconds, defaulting to 60 when the key is absent; being lazy, it is read once,
     * so later config changes aren't picked up by this object.
     */
    private val mIntervalTime by lazy { mApolloToggle.getInt("polling_interval_time",60) }
    private var mTimer: CountDownTimer? = null

    /**
     * 停止检测
     */
    @JvmStatic
    fun stopDetect() {
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * 开始检测
     */
    @JvmStatic
    fun startDetect() {
        // Cancelling first keeps at most one timer alive when startDetect is called repeatedly.
        stopDetect()
        if(mApolloToggle.isEnable && mIntervalTime > 0){
            // The interval is converted to milliseconds, so the default 60 gives a 60000 ms
            // countdown ticking every second.
            mTimer = (object : CountDownTimer(mIntervalTime * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}

                // 计时结束上报内存并重新计时
                override fun onFinish() {
                    reportMemory()
                    // Restarting the same timer from onFinish turns the one-shot countdown into a
                    // repeating cycle.
                    this.start()
                }
            }).also { it.start() }
        }
    }

    private fun reportMemory(){
        val omegaMap = HashMap<String, Any?>()

        omegaMap["consume_mem"] = MemoryInfo.consumeMem()/1024.0
        omegaMap["avail_mem"]= MemoryInfo.availMem()/(1024*1024.0)
        omegaMap["total_mem"]= MemoryInfo.totalMem()/(1024*1024.0)
        val activity = AppStack.getInstance().getTopActivity()
        omegaMap["current_page_name"] = activity?.javaClass?.canonicalName


        BusinessTracker.getInstance().track("tech_hh_app_memory_state_bt", omegaMap)
    }
}
