/*
 * Exposes the native VDR/ESKF fusion engine as a location plugin and fans its fused fixes out to
 * registered callbacks. start() posts a task to vdrThreadDispatcher() that reads ApolloProxy
 * config, initialises and starts the native engine, installs a native listener and starts
 * VdrFeeds; stop() posts StopRunnable to the same dispatcher. Each fused DLocation from native
 * code goes through locationOutPutStrategy. That method drops NaN or invalid fixes; otherwise it
 * notifies location listeners, then slope, confidence and GNSS-calibration callbacks read from the
 * location's extras. isRunning gates start and stop and is flipped on the calling thread, not when
 * the posted task finishes.
 */
package com.didi.flp.v3

import androidx.annotation.Keep

import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocationValid
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

import app.vdr.VdrConstants
import logging.OutputLogger
import provider.ServiceProvider

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@Keep
@ServiceProvider(value = DLocationPlugin::class, alias = "alias_didi_vdr")
open class VDRLocationPlugin : DLocationPlugin {
    /**
     * Set synchronously by start(), stop() and destroy(), so it reports what was last requested,
     * not whether the posted native work has already run.
     */
    val isRunning: AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * Callback sets are copy-on-write: adding the same object twice keeps one entry, and dispatch
     * iterates a snapshot, so a callback may add or remove callbacks during dispatch without
     * breaking the loop.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy {
        CopyOnWriteArraySet<DLocationListener>()
    }
    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallBack> by lazy {
        CopyOnWriteArraySet<SlopeStatusCallBack>()
    }
    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallBack> by lazy {
        CopyOnWriteArraySet<LowConfidenceStatusCallBack>()
    }
    private val mGnssCalResultCallBackCallBackList: CopyOnWriteArraySet<GnssCalResultCallBack> by lazy {
        CopyOnWriteArraySet<GnssCalResultCallBack>()
    }

    /**
     * A null fix is ignored without logging. The NaN check runs before the validity check, so a
     * NaN fix is logged as "Nan" only, never also as "Correct".
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        if (location != null && isNaNError(location)) {
            LogHelper.logger.info("[ESKF] --> DLocation isNaNError")
            OutputLogger.log("Nan", location)
            return
        }
        // Locations that fail the validity check are only logged, not dispatched
        if (location != null && !isLocationValid(location)) {
            LogHelper.logger.info("[ESKF] --> DLocation locCorrect")
            OutputLogger.log("Correct", location)
            return
        }
        if (location != null) {

            mDLocationListenerList.forEach {
                it.onLocationChanged(location)
            }

            // The VDR extra is read again for each callback: slopeStatus 1 maps to TUNNEL_IN and 0
            // to TUNNEL_OUT, while any other value or a missing extra sends nothing.
            mSlopeStatusCallBackList.forEach {
                val dLocationExtraVDRInfo =
                    location.getDLocationExtra(
                        DLocationExtraVDRInfo::class.java
                    )
                when (dLocationExtraVDRInfo?.slopeStatus) {
                    1 -> {
                        it.onSlopeStatusChanged(
                            SlopeStatusEnum.TUNNEL_IN
                        )
                    }

                    0 -> {
                        it.onSlopeStatusChanged(
                            SlopeStatusEnum.TUNNEL_OUT
                        )
                    }
                }
            }

            // Same shape as the slope mapping: 1 gives LOW, 0 gives HIGH, and any other value or
            // no extra notifies no one.
            mLowConfidenceStatusCallBackList.forEach {
                val dLocationExtraVDRInfo =
                    location.getDLocationExtra(
                        DLocationExtraVDRInfo::class.java
                    )
                when (dLocationExtraVDRInfo?.lowConfidenceStatus) {
                    1 -> {
                        it.onLowConfidenceStatusChanged(
                            LowConfidenceStatusEnum.LOW
                        )
                    }

                    0 -> {
                        it.onLowConfidenceStatusChanged(
                            LowConfidenceStatusEnum.HIGH
                        )
                    }
                }
            }

            // The extra is looked up by the class's full name; a missing entry, or one of another
            // type, fails the safe cast and the callback is skipped.
            mGnssCalResultCallBackCallBackList.forEach {
                val dLocationExtraGnssInfo =
                    (location.dLocationExtraMap[DLocationExtraGNSSCalInfo::class.java.name]) as? DLocationExtraGNSSCalInfo
                if (dLocationExtraGnssInfo != null) {
                    it.onGnssCalResult(dLocationExtraGnssInfo)
                }
            }


        }
    }

    /**
     * These methods only add to or remove from the sets; removing an unregistered callback does
     * nothing, and a callback added later only sees fixes dispatched after it joins.
     */
    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setLowConfidenceStatusCallBack(
        lowConfidenceStatusCallBack: LowConfidenceStatusCallBack
    ) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun removeLowConfidenceStatusCallBack(
        lowConfidenceStatusCallBack: LowConfidenceStatusCallBack
    ) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    companion object {
        /**
         * Created once when the companion loads and always returned by getInstance(); instances
         * made through the public constructor keep their own separate callback sets.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }

    /**
     * Dispatch reads only mDLocationListenerList, so the listener must be added here as well as
     * passed to the super call.
     */
    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }
    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    override fun start() {
        // A repeated start() while the flag is set returns without posting anything.
        if (isRunning.get()) {
            return
        }
        // All native setup runs on the dispatcher rather than on the caller's thread, and config
        // is read inside the task, so the values current when it runs are used.
        vdrThreadDispatcher().execute(Runnable {
            val isUseGnss = ApolloProxy.getInstance().config.isUseGnss
            val fusionVersion = ApolloProxy.getInstance().config.fusionVersion
            val is84 = ApolloProxy.getInstance().config.is84
            LogHelper.logger.info("ESKF start isMinSystem=${VdrConstants.sensorEnabled}, IS_DEBUG=false, isUseGnss=$isUseGnss, fusionVersion=$fusionVersion, is84=$is84")
            JniUtils.initWrapper(-2, false, VdrConstants.sensorEnabled, isUseGnss, fusionVersion, is84)

            JniUtils.startVDR()
            // The ephemeris path is handed over only after startVDR(), and only when Utils holds a
            // non-empty path.
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }
            // Registered after the engine starts; every fused fix the native side reports passes
            // through locationOutPutStrategy.
            NativeUtils.setFuseLocNativeListener(object :
                NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }
            })
            // Feeds start last, once the engine and its listener are in place.
            VdrFeeds.start(fusionVersion)
        })
        isRunning.set(true)
    }

    override fun reStart() {
        // stop() clears isRunning synchronously, so the following start() is not skipped, and
        // StopRunnable is posted before the new start task.
        stop()
        start()
    }

    override fun destroy() {
        // Only clears the flag, so a later start() will post a new start task; unlike stop(), no
        // StopRunnable is posted.
        super.destroy()
        isRunning.set(false)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        // StopRunnable is a single shared object, so every stop() posts the same instance.
        vdrThreadDispatcher().execute(StopRunnable)
        isRunning.set(false)
    }

    interface SlopeStatusCallBack {
        fun onSlopeStatusChanged (slopeStatus: SlopeStatusEnum)
    }

    interface LowConfidenceStatusCallBack {
        fun onLowConfidenceStatusChanged (lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    interface GnssCalResultCallBack {
        fun onGnssCalResult (dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT, TUNNEL_IN
    }

    enum class LowConfidenceStatusEnum {
        LOW, HIGH
    }
}
