/*
 * Attaches sensor and GNSS measurement listeners to VDRSensorManager and keeps them so they can be
 * detached again. start builds them from their factories, wrapping the sensor listener for fusion
 * version 3 and above, and stop detaches whatever start attached. Both are synchronized on the
 * object, so a start and a stop cannot interleave. The V3 wrapper queues engine work on the one
 * lazily created dispatcher returned by vdrThreadDispatcher.
 */
package com.didi.flp.v3

import app.vdr.GnssMeasurementsCallback
import app.vdr.OrderInfo
import app.vdr.VDRSensorManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher

/**
 * Kotlin's default synchronized lazy creates exactly one dispatcher, even under concurrent first
 * calls, and reuses it afterwards.
 */
private val vdrDispatcher: IThreadDispatcher by lazy { DefaultThreadDispatcher() }

/** The one serial worker that talks to the native VDR engine. */
internal fun vdrThreadDispatcher(): IThreadDispatcher = vdrDispatcher

/**
 * The sensor and GNSS feeds of the native engine, handed to their sources while the plugin runs.
 * From fusion version 3 on, acceleration and gyroscope go to the engine as V3 tasks.
 */
internal object VdrFeeds {
    private var sensorListener: VDRSensorManager.SensorListener? = null
    private var gnssListener: GnssMeasurementsCallback? = null

    @Synchronized
    fun start(fusionVersion: Int) {
        // A non-null listener means start already ran without a matching stop, so nothing is
        // registered twice; a different fusionVersion takes effect only after stop.
        if (sensorListener != null) return
        val base = VDRSensorListenerFactory.instance()
        // For example, fusionVersion 3 wraps the base listener and 2 uses it directly.
        val listener = if (fusionVersion >= 3) V3Listener(base) else base
        val gnss = GnssMeasurementsListenerFactory.instance()
        // The fields are set before registering, so if a register call throws, stop still tries to
        // unregister both.
        sensorListener = listener
        gnssListener = gnss
        VDRSensorManager.register(listener)
        VDRSensorManager.registerGnss(gnss)
    }

    @Synchronized
    fun stop() {
        // Calling stop without start, or twice, does nothing because both fields are null.
        sensorListener?.let { VDRSensorManager.unregister(it) }
        gnssListener?.let { VDRSensorManager.unregisterGnss(it) }
        sensorListener = null
        gnssListener = null
    }

    /**
     * Kotlin delegation forwards every callback to base except the two overridden here.
     */
    private class V3Listener(base: VDRSensorManager.SensorListener) : VDRSensorManager.SensorListener by base {
        override fun onAccelerometer(acc: FloatArray, localTimeMills: Long, timeStampMs: Long) {
            // Reads indices 0 to 2, so the array must hold three values. Engine work goes to the
            // dispatcher, while the order-info copy is added on the callback's own thread and
            // tagged 0 for accelerometer data.
            vdrThreadDispatcher().execute(VDRAccelerationV3Task(acc[0], acc[1], acc[2], localTimeMills, timeStampMs))
            OrderInfo.getInstance().addSensorData(acc[0], acc[1], acc[2], 0, localTimeMills)
        }

        override fun onGyroscopeChanged(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
            vdrThreadDispatcher().execute(VDRGyroscopeV3Task(gyro[0], gyro[1], gyro[2], localTimeMills, timeStampMs))
            // The same copy for gyroscope data is tagged 1, which keeps the two sensors apart in
            // OrderInfo.
            OrderInfo.getInstance().addSensorData(gyro[0], gyro[1], gyro[2], 1, localTimeMills)
        }
    }
}
