/*
 * Holds executor tuning settings that come from an Apollo toggle and are cached in
 * SharedPreferences under the same name. readFromApollo reads the toggle's experiment params,
 * saveToSp writes that result to the preferences, and readFromSp rebuilds the config from the
 * preferences. readFromApollo and readFromSp use the same per-field defaults as defaultConfig. Any
 * exception, or a toggle that is not allowed, returns defaultConfig whole.
 */
package executor

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import logging.Logger

/**
 * The preference keys (snake_case, plus cpuCoreOpt) differ from the Apollo param names
 * (camelCase). Both sets must stay matched field by field across readFromApollo, saveToSp and
 * readFromSp.
 */
object ExecutorConfigStore {

    /**
     * Also used as the Apollo toggle name in readFromApollo.
     */
    const val SP_CONFIG_NAME = "the_one_executors_config"
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"

    fun readFromSp(context: Context): ExecutorConfig {
        return try {
            val sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            // A missing key yields its own default, so a partly written file still loads. A value
            // stored under a key with another type throws, and that throws away every field for
            // defaultConfig.
            val cpuCoreOpt = sp.getInt(KEY_CPU_CORE_OPT, -1)
            val ioMaxSize = sp.getInt(KEY_IO_MAX_SIZE, 128)
            val cpuCacheSize = sp.getInt(KEY_CPU_CACHE_SIZE, 128)
            val keepAliveTime = sp.getLong(KEY_KEEP_ALIVE_TIME, 15000L)
            val trace = sp.getBoolean(KEY_TRACE, false)
            val cpuPriority = sp.getInt(KEY_CPU_P, -1)
            val ioPriority = sp.getInt(KEY_IO_P, -1)
            val strategy = sp.getInt(KEY_STRATEGY, -1)
            ExecutorConfig(
                cpuCoreOpt, ioMaxSize, cpuCacheSize, keepAliveTime,
                trace, cpuPriority, ioPriority, strategy
            ).also {
                Logger.d("readFromSp: $it")
            }
        } catch (e: Exception) {
            Logger.e("getConfigSP failed ${e.message}")
            defaultConfig()
        }
    }

    fun readFromApollo(): ExecutorConfig {
        return try {
            val toggle = Apollo.getToggle(SP_CONFIG_NAME)
            if (toggle.allow()) {
                val experiment = toggle.experiment
                val cpuCoreOpt = experiment.getParam("cpuCoreOpt", -1)
                val ioMaxSize = experiment.getParam("ioMaxSize", 128)
                val cpuCacheSize = experiment.getParam("cpuCacheSize", 128)
                val keepAliveTime = experiment.getParam("keepAliveTime", 15000L)
                // Apollo has no boolean here, so trace is read as an Int: 0 means off and any
                // other number, such as 1, means on.
                val trace: Int? = experiment.getParam("trace", 0)
                val cpuPriority = experiment.getParam("cpuPriority", -1)
                val ioPriority = experiment.getParam("ioPriority", -1)
                val strategy = experiment.getParam("strategy", -1)
                // a missing trace value counts as enabled
                ExecutorConfig(
                    cpuCoreOpt, ioMaxSize, cpuCacheSize, keepAliveTime,
                    trace != 0, cpuPriority, ioPriority, strategy
                )
            } else {
                defaultConfig()
            }
        } catch (e: Exception) {
            Logger.e("Apollo getConfig error: ${e.message}")
            defaultConfig()
        }
    }

    fun saveToSp(context: Context) {
        // If the toggle is not allowed or Apollo throws, this writes the defaults and overwrites
        // any values saved earlier.
        val config = readFromApollo()
        Logger.d("save to sp : $config")
        context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            .edit().apply {
                putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
                putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
                putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
                putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
                putBoolean(KEY_TRACE, config.trace)
                putInt(KEY_CPU_P, config.cpuPriority)
                putInt(KEY_IO_P, config.ioPriority)
                putInt(KEY_STRATEGY, config.strategy)
            }.apply()
    }

    /**
     * Matches the per-field defaults in readFromSp and readFromApollo, so a failed read and a
     * missing key give the same values.
     */
    fun defaultConfig(): ExecutorConfig {
        return ExecutorConfig(
            -1,
            128,
            128,
            15000L,
            false,
            -1,
            -1,
            -1
        )
    }
}
