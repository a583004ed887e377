/*
 * Holds one gyroscope sample's three axes and both timestamps until run, then passes them
 * unchanged to the native V3 gyroscope update.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class VDRGyroscopeV3Task(private val x: Float,
                       private val y: Float,
                       private val z: Float,
                       private val localTimeMills: Long,
                       private val timeStampMs: Long) : Runnable {

    override fun run() {

        JniUtils.updateGyroscopeV3(x, y, z, localTimeMills, timeStampMs)
    }

}
