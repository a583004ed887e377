/*
 * Forwards the platform timer's onTick and onFinish to the abstract methods. start and cancel pass
 * through under this object's lock, so calls from different threads do not interleave. start
 * returns this for chaining.
 */
package com.didi.sdk.tools.utils

/** A countdown on the main thread, like android.os.CountDownTimer; start() may run again from onFinish. */
abstract class CountDownTimer(millisInFuture: Long, countDownInterval: Long) {
    private val timer = object : android.os.CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) = this@CountDownTimer.onTick(millisUntilFinished)
        override fun onFinish() = this@CountDownTimer.onFinish()
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    @Synchronized
    fun start(): CountDownTimer {
        timer.start()
        return this
    }

    @Synchronized
    fun cancel() {
        timer.cancel()
    }
}
