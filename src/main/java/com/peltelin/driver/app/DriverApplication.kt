/*
 * Starts the app's services once, in order, on the main thread when the process creates its
 * Application. The instance is stored first so that getInstance works for any later code. Push is
 * initialised before its three receivers are added, and the location SDK's Context is cached
 * before its network listener registers. All of it runs before any screen can show, so each init
 * added here lengthens startup.
 */
package com.peltelin.driver.app

import android.app.Application
import app.ipstack.Nat64Mapper
import app.stats.Utils
import bc.LogHelper
import bc.LogcatFusionLogger
import brasatia.Watermark
import calsatia.SafeCollector
import cityupdate.CityUpdateConfig
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.business.api.AppStack
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.foundation.logger.AppLogger
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.speech.res.SpeechResManager
import com.didichuxing.bigdata.dp.locsdk.DNetWorkUtils
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.kf.universal.base.hybrid.PayHybridModule
import com.peltelin.driver.order_serving.push.CommonDialogDmcMsgReceiver
import com.peltelin.driver.order_serving.push.RecommendPsgDmcMsgReceiver
import com.peltelin.driver.order_serving.push.ServingNoLocationDmcMsgReceiver
import com.peltelin.driver.util.DefaultNavBackCallback
import com.peltelin.driver.util.MemoryDetectManager
import com.peltelin.driver.util.NavBarHelper
import gp.StorageFactoryImpl
import pay.PayInit
import u50.WatermarkAdapter
import y50.WatermarkProtocol

/** The app's Application: keeps its instance and starts each part of the app. */
class DriverApplication : Application() {
    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ContextProviderService.getInstance().appContext = this
        AppStack.getInstance().init(this)
        StorageFactoryImpl.initWithConfig(StorageFactoryImpl.createDefaultConfig())
        AppLogger.getInstance().init(LogConfig(this))
        DiPushCenter.init(this)
        DiPushCenter.addDmcListener(CommonDialogDmcMsgReceiver())
        DiPushCenter.addDmcListener(RecommendPsgDmcMsgReceiver())
        DiPushCenter.addDmcListener(ServingNoLocationDmcMsgReceiver())
        NavBarHelper.getInstance().registerLifecycle(this, DefaultNavBackCallback())
        MemoryDetectManager.startDetect()
        TtsPlayer.initContext(this)
        // This must stay before any read of DAppContextCache.context, whose lateinit property
        // throws while it is unset.
        DAppContextCache.context = this
        DNetWorkUtils.getInstance().registerListener()
        // Exposes PayHybridModule to the hybrid engine under its HYBRID_MODULE_NAME.
        FusionEngine.export(PayHybridModule.HYBRID_MODULE_NAME, PayHybridModule::class.java)
        Nat64Mapper.initialize(this, "ipstack_nat64")
        // Utils here is app.stats.Utils from the imports, not the location SDK's Utils; likewise
        // the LogHelper below is bc.LogHelper.
        Utils.init(this)
        PayInit.initPay(this)
        LogHelper.setFusionLogger(LogcatFusionLogger)
        SafeCollector.init(this)
        Watermark.init(this)
        // key is a stored property, so Watermark.APOLLO_KEY is read once, when this object is
        // created.
        WatermarkAdapter.init(object : WatermarkProtocol {
            override val key: String? = Watermark.APOLLO_KEY
        })
        CityUpdateConfig.init(this)
        SpeechResManager.instance.init(this)
    }
}
