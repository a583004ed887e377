/*
 * Holds one acceleration sample's axes and two timestamps, passing them to the native V3
 * acceleration update when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class VDRAccelerationV3Task(
    private val x: Float,
    private val y: Float,
    private val z: Float,
    private val localTimeMills: Long,
    private val timeStampMs: Long
) : Runnable {
    override fun run() {
        JniUtils.updateAccelerationV3(x, y, z, localTimeMills, timeStampMs)
    }

}
