/*
 * Reads Apollo toggles and their experiment parameters for the hybrid module through one lazily
 * created instance, and forwards Apollo's cache-loaded signal to a callback.
 */
package com.didi.sdk.foundation.hybrid

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IExperiment
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener

/** What the hybrid module needs from the app: experiment configs (Apollo), and a call once they have loaded. */
class HybridSpiDepsApi private constructor() {

    interface Callback {
        fun onLoaded()
    }

    /** An experiment's string parameter by key. */
    class Experiment(private val experiment: IExperiment) {
        fun getString(key: String, defaultValue: String): String? = experiment.getString(key, defaultValue)
    }

    /** The experiment of a toggle: valid while the toggle is on. */
    class ExperimentHolder(private val name: String) {
        /**
         * Looks the toggle up again on each call, so isValid and experiment can disagree if the
         * toggle changes between them.
         */
        fun isValid(): Boolean = Apollo.getToggle(name).allow()

        fun experiment(): Experiment = Experiment(Apollo.getToggle(name).experiment)
    }

    /** Calls [callback] once the experiment configs have loaded (at once when they already have). */
    fun register(name: String, callback: Callback) {
        // Each call adds another listener and none is removed here, so registering twice calls
        // back twice.
        Apollo.addCacheLoadedListener(object : OnCacheLoadedListener {
            override fun onCacheLoaded() {
                callback.onLoaded()
            }
        })
    }

    fun getExperimentHolder(name: String): ExperimentHolder = ExperimentHolder(name)

    companion object {
        @JvmStatic
        val api: HybridSpiDepsApi by lazy { HybridSpiDepsApi() }
    }
}
