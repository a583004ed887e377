/*
 * Registers one shared sensor listener and one GNSS callback with the system only while at least
 * one client is registered, and fans each event out to every client. A sensor event is copied,
 * stamped with local and sensor times, and routed by type to several callback forms, so a client
 * overrides only the forms it needs. Rotation vectors are turned into orientation angles before
 * dispatch.
 */
package app.vdr

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.GnssMeasurementsEvent
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ContextProviderService
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Fans the device's motion sensors and GNSS raw measurements out to the VDR listeners; the device
 * sources are registered while at least one listener is.
 */
object VDRSensorManager {

    /** Sensor samples; times are the local clock and the sensor clock, both in ms. */
    interface SensorListener {
        /**
         * Every callback has an empty default body, so implementations override only what they
         * use.
         */
        fun onOrientationAngles(x: Float, y: Float, z: Float, localTimeMills: Long, timeStamp: Long) {}
        fun onAccelerometerValues(acc: FloatArray?) {}
        fun onGyroscopeChanged(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {}
        fun onGyroscopeValues(gyro: FloatArray?) {}
        fun onGyroscopeSample(gyro: FloatArray?, localTimeMills: Long) {}
        fun onUncalibratedGyroscopeSample(gyro: FloatArray?, localTimeMills: Long) {}
        fun onMagneticSample(mag: FloatArray?, localTimeMills: Long) {}
        fun onOrientation(orientation: FloatArray?, localTimeMills: Long) {}
        fun onPressureChanged(values: FloatArray?, localTimeMills: Long) {}
        fun onPressureValues(pres: FloatArray?) {}
        fun onMagneticValues(mag: FloatArray?) {}
        fun onAccelerationSample(acc: FloatArray, localTimeMills: Long) {}
        fun onAccelerometer(acc: FloatArray, localTimeMills: Long, timeStampMs: Long) {}
        fun onMagneticField(mag: FloatArray, localTimeMills: Long, timeStampMs: Long) {}
        fun onUncalibratedGyroscope(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {}
    }

    private val SENSOR_TYPES = intArrayOf(
        Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_GYROSCOPE_UNCALIBRATED,
        Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE, Sensor.TYPE_ROTATION_VECTOR
    )
    /**
     * Copy-on-write sets let dispatch iterate while clients register or unregister on other
     * threads.
     */
    private val listeners = CopyOnWriteArraySet<SensorListener>()
    private val gnssListeners = CopyOnWriteArraySet<GnssMeasurementsCallback>()

    private val context: Context get() = ContextProviderService.getInstance().appContext

    private val eventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // The values array is cloned because the framework may reuse the event; the timestamp
            // is in nanoseconds, so 12_345_678_901 ns becomes 12345 ms.
            dispatch(event.sensor.type, event.values.clone(), System.currentTimeMillis(), event.timestamp / 1_000_000)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /**
     * Angles are computed once per event, before the loop, and all clients get the same arrays, so
     * one client changing them affects the clients after it.
     */
    private fun dispatch(type: Int, v: FloatArray, local: Long, ts: Long) {
        var angles: FloatArray? = null
        if (type == Sensor.TYPE_ROTATION_VECTOR) {
            val matrix = FloatArray(9)
            // getOrientation fills azimuth, pitch and roll in radians from the 3x3 rotation
            // matrix.
            SensorManager.getRotationMatrixFromVector(matrix, v)
            angles = SensorManager.getOrientation(matrix, FloatArray(3))
        }
        for (l in listeners) when (type) {
            Sensor.TYPE_ACCELEROMETER -> {
                l.onAccelerometer(v, local, ts); l.onAccelerometerValues(v); l.onAccelerationSample(v, local)
            }
            Sensor.TYPE_GYROSCOPE -> {
                l.onGyroscopeChanged(v, local, ts); l.onGyroscopeValues(v); l.onGyroscopeSample(v, local)
            }
            Sensor.TYPE_GYROSCOPE_UNCALIBRATED -> {
                l.onUncalibratedGyroscope(v, local, ts); l.onUncalibratedGyroscopeSample(v, local)
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                l.onMagneticField(v, local, ts); l.onMagneticValues(v); l.onMagneticSample(v, local)
            }
            Sensor.TYPE_PRESSURE -> {
                l.onPressureChanged(v, local); l.onPressureValues(v)
            }
            // angles is never null here, since it is set whenever the type is a rotation vector.
            Sensor.TYPE_ROTATION_VECTOR -> angles?.let {
                l.onOrientationAngles(it[0], it[1], it[2], local, ts); l.onOrientation(it, local)
            }
        }
    }

    fun register(listener: SensorListener) {
        // Only the first client turns the sensors on; a duplicate or a later client returns early.
        if (!listeners.add(listener) || listeners.size > 1) return
        val sm = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        for (type in SENSOR_TYPES) {
            // Sensors the device lacks are skipped; the rest report at game rate to the same
            // listener.
            sm.getDefaultSensor(type)?.let { sm.registerListener(eventListener, it, SensorManager.SENSOR_DELAY_GAME) }
        }
    }

    fun unregister(listener: SensorListener) {
        // The shared listener is removed from all its sensors only when the last client leaves.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.unregisterListener(eventListener)
        }
    }

    private val gnssCallback by lazy {
        // Null below API 24, where the GNSS measurement callback does not exist; the GNSS methods
        // then only update the client set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) null else object : GnssMeasurementsEvent.Callback() {
            override fun onGnssMeasurementsReceived(event: GnssMeasurementsEvent) {
                // The text is built once per event and shared by all GNSS clients.
                val text = event.toString()
                gnssListeners.forEach { it.onGnssMeasurements(text) }
            }
        }
    }

    fun registerGnss(listener: GnssMeasurementsCallback) {
        // Same first-client rule as register; measurement events arrive on the main thread through
        // the handler.
        if (!gnssListeners.add(listener) || gnssListeners.size > 1) return
        val cb = gnssCallback ?: return
        try {
            (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
                ?.registerGnssMeasurementsCallback(cb, Handler(Looper.getMainLooper()))
        } catch (e: SecurityException) {
            // No location permission: the engine runs without raw measurements.
        }
    }

    fun unregisterGnss(listener: GnssMeasurementsCallback) {
        // Only removing the last client unregisters the callback.
        if (gnssListeners.remove(listener) && gnssListeners.isEmpty()) {
            val cb = gnssCallback ?: return
            (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.unregisterGnssMeasurementsCallback(cb)
        }
    }
}
