/*
 * Defines the location plugin contract, whose lifecycle and listener methods default to logging
 * the call with the implementing class's ServiceProvider alias. load finds an implementation by
 * alias through PluginLoader. If that lookup's get() gives null, load retries with the default
 * alias. The alias constants are the registration keys, and the Alias annotation lists them on
 * load.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import loader.PluginLoader
import provider.ServiceProvider

@Keep
interface DLocationPlugin {
    /**
     * Read by reflection from the runtime class, so it is null when the implementation lacks the
     * annotation, and the log lines then print "null" as the alias.
     */
    val serviceProvider: ServiceProvider?
        get() = javaClass.getAnnotation(ServiceProvider::class.java)
    @Keep
    fun reStart() {
        LogHelper.log("${serviceProvider?.alias} reStart")
    }

    @Keep
    fun setLocationListener(locationListener: DLocationListener) {
        LogHelper.log("${serviceProvider?.alias} setLocationListener ${locationListener.javaClass.name}")
    }

    @Keep
    fun removeLocationListener(locationListener: DLocationListener) {
        LogHelper.log("${serviceProvider?.alias} removeLocationListener ${locationListener.javaClass.name}")
    }

    @Keep
    fun start() {
        LogHelper.log("${serviceProvider?.alias} start")
    }

    @Keep
    fun stop() {
        LogHelper.log("${serviceProvider?.alias} stop")
    }

    @Keep
    fun destroy() {
        LogHelper.log("${serviceProvider?.alias} destroy")
    }

    companion object {
        const val ALIAS_DEFAULT = "alias_default"
        const val ALIAS_GPS = "alias_gps"
        const val ALIAS_NLP = "alias_nlp"
        const val ALIAS_DIDI_VDR = "alias_didi_vdr"
        const val ALIAS_DIDI_FLP = "alias_didi_flp"
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"
        const val ALIAS_DIDI_BD = "alias_didi_bd"
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"
        @Alias(
            values = [
                ALIAS_DEFAULT,
                ALIAS_GPS,
                ALIAS_NLP,
                ALIAS_DIDI_VDR,
                ALIAS_DIDI_FLP,
                ALIAS_DIDI_RTK,
                ALIAS_DIDI_BD,
                ALIAS_DIDI_WIFI
            ])
        fun load(alias: String): DLocationPlugin {
            // Falls back to the default plugin when none is registered under the alias.
            return PluginLoader.load(DLocationPlugin::class.java, alias).get()
                ?: PluginLoader.load(DLocationPlugin::class.java, ALIAS_DEFAULT).get()
        }

        annotation class Alias(val values: Array<String>)
    }
}
