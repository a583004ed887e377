// Stand-in for the native VDR (dead-reckoning) engine: it computes nothing; it keeps its state and
// counts the samples it is fed, so the code around it runs.
package com.didi.flp.v3.jni

object JniUtils {
    @Volatile var initialized = false; private set
    @Volatile var running = false; private set
    @Volatile var ephFilePath: String? = null; private set
    @Volatile var lastGnssMeasurements: String? = null; private set
    @Volatile var sampleCount = 0; private set

    @JvmStatic
    fun initWrapper(mode: Int, debug: Boolean, minSystem: Boolean, useGnss: Boolean, fusionVersion: Int, is84: Boolean) {
        initialized = true
    }

    @JvmStatic fun startVDR() { running = true }
    @JvmStatic fun stopVDR() { running = false }
    @JvmStatic fun setEphFilePath(path: String) { ephFilePath = path }
    @JvmStatic fun setGNSSMeasurements(text: String) { lastGnssMeasurements = text }
    @JvmStatic fun updateOrientation(x: Float, y: Float, z: Float, localTimeMillis: Long) { sampleCount++ }
    @JvmStatic fun updateGyroscope(values: FloatArray, localTimeMillis: Long, timeStampMs: Long) { sampleCount++ }
    @JvmStatic fun updateAcceleration(values: FloatArray, localTimeMillis: Long, timeStampMs: Long) { sampleCount++ }
    @JvmStatic fun updateGyroscopeV3(x: Float, y: Float, z: Float, localTimeMillis: Long, timeStampMs: Long) { sampleCount++ }
    @JvmStatic fun updateAccelerationV3(x: Float, y: Float, z: Float, localTimeMillis: Long, timeStampMs: Long) { sampleCount++ }
}
