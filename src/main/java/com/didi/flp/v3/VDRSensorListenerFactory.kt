/*
 * Each sensor sample is handled two ways: the native update is posted to the VDR thread, while the
 * OrderInfo record is written at once on the calling thread. Each factory call returns a new
 * stateless Listener. Only accelerometer, gyroscope, uncalibrated gyroscope and orientation-angle
 * samples reach the native engine. Magnetic field and pressure are only recorded, and the other
 * callbacks do nothing.
 */
package com.didi.flp.v3

import app.vdr.OrderInfo
import app.vdr.VDRSensorManager
import com.didi.flp.v3.jni.JniUtils

// Supplies the listener that forwards sensor samples to the native engine and records them with a type code.
internal class VDRSensorListenerFactory : () -> VDRSensorListenerFactory.Listener {
    companion object {
        val instance = VDRSensorListenerFactory()
    }

    override fun invoke(): Listener {
        return Listener()
    }

    class Listener : VDRSensorManager.SensorListener {
        /**
         * The native update gets no sensor timestamp here, only localTimeMills, and the record
         * uses code 5.
         */
        override fun onOrientationAngles(x: Float, y: Float, z: Float, localTimeMills: Long, timeStamp: Long) {
            vdrThreadDispatcher().post {
                JniUtils.updateOrientation(x, y, z, localTimeMills)
            }
            OrderInfo.getInstance().addSensorData(x, y, z, 5, localTimeMills)
        }

        /**
         * Ignored, so acceleration reaches native code only through onAccelerometer.
         */
        override fun onAccelerometerValues(acc: FloatArray?) {

        }

        override fun onGyroscopeChanged(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
            vdrThreadDispatcher().post {
                JniUtils.updateGyroscope(gyro, localTimeMills, timeStampMs)
            }
            // Reads gyro[0] to gyro[2], so the array needs at least three values; code 1 marks
            // calibrated gyroscope.
            OrderInfo.getInstance().addSensorData(
                gyro[0],
                gyro[1],
                gyro[2],
                1,
                localTimeMills
            )
        }

        override fun onGyroscopeValues(gyro: FloatArray?) {

        }

        override fun onGyroscopeSample(gyro: FloatArray?, localTimeMills: Long) {

        }

        override fun onUncalibratedGyroscopeSample(gyro: FloatArray?, localTimeMills: Long) {

        }

        override fun onMagneticSample(mag: FloatArray?, localTimeMills: Long) {

        }

        override fun onOrientation(orientation: FloatArray?, localTimeMills: Long) {

        }

        override fun onPressureChanged(values: FloatArray?, localTimeMills: Long) {
            // A null array is dropped; only values[0] is recorded, with code 2 and zeros for the
            // other axes.
            if (values != null) {
                OrderInfo.getInstance()
                    .addSensorData(values[0], 0f, 0f, 2, localTimeMills)
            }

        }

        override fun onPressureValues(pres: FloatArray?) {

        }

        override fun onMagneticValues(mag: FloatArray?) {

        }

        override fun onAccelerationSample(acc: FloatArray, localTimeMills: Long) {

        }

        override fun onAccelerometer(acc: FloatArray, localTimeMills: Long, timeStampMs: Long) {
            vdrThreadDispatcher().post {
                JniUtils.updateAcceleration(acc, localTimeMills, timeStampMs)
            }
            // Written before the posted native update has run, with code 0.
            OrderInfo.getInstance()
                .addSensorData(acc[0], acc[1], acc[2], 0, localTimeMills)
        }

        override fun onMagneticField(mag: FloatArray, localTimeMills: Long, timeStampMs: Long) {
            // Recorded with code 3 but never sent to the native engine.
            OrderInfo.getInstance()
                .addSensorData(mag[0], mag[1], mag[2], 3, localTimeMills)
        }

        override fun onUncalibratedGyroscope(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
            // This is the same native call as onGyroscopeChanged; only the recorded code, 4, tells
            // the two apart.
            vdrThreadDispatcher().post {
                JniUtils.updateGyroscope(gyro, localTimeMills, timeStampMs)
            }
            OrderInfo.getInstance().addSensorData(
                gyro[0],
                gyro[1],
                gyro[2],
                4,
                localTimeMills
            )
        }
    }

}
