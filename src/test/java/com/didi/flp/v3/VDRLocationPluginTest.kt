/*
 * Runs VDRLocationPlugin end to end against stubbed native bindings. Loading by alias returns the
 * singleton. start initialises and runs the engine and registers one sensor listener, and sensor
 * samples reach both the engine and the order data. Fused locations from NativeUtils' listener are
 * filtered and dispatched together with their slope and confidence statuses, and stop undoes the
 * running state and the listeners. Work goes through a dedicated VDR thread, so each check follows
 * drain.
 */
package com.didi.flp.v3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.vdr.OrderInfo
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VDRLocationPluginTest {
    /**
     * Posts a marker to the VDR dispatcher and waits up to 5 seconds, so that work already queued
     * there has run before the assertions.
     */
    private fun drain() {
        val done = CountDownLatch(1)
        vdrThreadDispatcher().post { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun pluginRunsTheEngineFeedsItAndDispatchesFusedLocations() {
        val sm = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The accelerometer is added before start so that there is a sensor for the plugin to
        // register on.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sm).addSensor(accelerometer)

        val plugin = DLocationPlugin.load(DLocationPlugin.ALIAS_DIDI_VDR)
        assertSame(VDRLocationPlugin.getInstance(), plugin)
        val vdr = plugin as VDRLocationPlugin
        val got = mutableListOf<Any>()
        vdr.setLocationListener(object : DLocationListener {
            override fun onLocationChanged(location: DLocation) { got += location }
        })
        vdr.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallBack {
            override fun onSlopeStatusChanged(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) { got += slopeStatus }
        })
        vdr.setLowConfidenceStatusCallBack(object : VDRLocationPlugin.LowConfidenceStatusCallBack {
            override fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: VDRLocationPlugin.LowConfidenceStatusEnum) { got += lowConfidenceStatusEnum }
        })

        vdr.start()
        // Starting twice still leaves exactly one listener, so the second start adds nothing.
        vdr.start()
        drain()
        assertTrue(JniUtils.initialized && JniUtils.running)
        assertEquals(1, shadowOf(sm).listeners.size)

        val before = JniUtils.sampleCount
        // One accelerometer event raises sampleCount by one and is stored in the order data as x,
        // y, z with type 0.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(1f, 2f, 3f)).setTimestamp(5_000_000).build())
        drain()
        assertEquals(before + 1, JniUtils.sampleCount)
        val sample = OrderInfo.getInstance().getSensorData().last()
        assertEquals(listOf(1f, 2f, 3f, 0f), listOf(sample.x, sample.y, sample.z, sample.type.toFloat()))

        // The extra map carries DLocationExtraVDRInfo with slope status 1 and low confidence
        // status 0.
        val fused = DLocation(30.0, 120.0).apply { dLocationExtraMap[DLocationExtraVDRInfo::class.java.name] = DLocationExtraVDRInfo(slopeStatus = 1, lowConfidenceStatus = 0) }
        NativeUtils.listener!!.onFuseLocChanged(fused)
        // A NaN latitude, a 0,0 position and a null location produce no callbacks.
        NativeUtils.listener!!.onFuseLocChanged(DLocation(Double.NaN, 120.0))
        NativeUtils.listener!!.onFuseLocChanged(DLocation(0.0, 0.0))
        NativeUtils.listener!!.onFuseLocChanged(null)
        // Slope 1 maps to TUNNEL_IN and low confidence 0 maps to HIGH, and the location is
        // delivered before both statuses.
        assertEquals(listOf(fused, VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN, VDRLocationPlugin.LowConfidenceStatusEnum.HIGH), got)

        // stop clears the running flag and unregisters every sensor listener.
        vdr.stop()
        drain()
        assertFalse(JniUtils.running)
        assertTrue(shadowOf(sm).listeners.isEmpty())
    }

    @Test
    fun fusionVersionThreeFeedsTheEngineV3Tasks() {
        val sm = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        shadowOf(sm).addSensor(gyro)
        // Version 3 feeds are started directly, without the plugin.
        VdrFeeds.start(3)
        try {
            val before = JniUtils.sampleCount
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyro, floatArrayOf(4f, 5f, 6f)).build())
            drain()
            assertEquals(before + 1, JniUtils.sampleCount)
            // A gyroscope sample is stored with type 1, where the accelerometer gave 0.
            assertEquals(1, OrderInfo.getInstance().getSensorData().last().type)
        } finally {
            VdrFeeds.stop()
        }
    }
}
