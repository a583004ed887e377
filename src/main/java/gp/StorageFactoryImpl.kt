/*
 * Creates named key-value stores backed by MMKV or SharedPreferences, choosing the backend from
 * one process-wide config. The companion holds that config and an initialized flag. initWithConfig
 * sets both once and initializes MMKV, and it ignores any later call. createStorage and getStorage
 * first fall back to a default config if nothing was initialized, then build a store for the
 * configured mode.
 */
package gp

import android.os.Build
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppHolder
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import hp.StorageLog
import hybrid.HybridExport

/**
 * KVStorageFactory
 *
 * 支持 MMKV / SharedPreferences 两种存储
 *
 * 默认配置：
 * - Android 10、11 (API 29、30)：SharedPreferences
 * - 其他版本：MMKV
 */
class StorageFactoryImpl : StorageFactory {

    companion object {
        internal const val tag: String = "KVStorageFactory"

        @Volatile
        private var initialized = false

        lateinit var config: StorageConfig

        /**
         * 创建默认配置
         */
        @JvmStatic
        @HybridExport
        fun createDefaultConfig(): StorageConfig {
            val context = AppHolder.getInstance().app
            val isDebuggable = AppInfo.getInstance().isDebuggable

            // 根据系统版本决定默认存储类型（1：SharedPreferences，2：MMKV）
            val storageMode = when (Build.VERSION.SDK_INT) {
                Build.VERSION_CODES.Q -> 1  // Android 10
                Build.VERSION_CODES.R -> 1  // Android 11
                else -> 2
            }

            return StorageConfig(
                context = context,
                isDebuggable = isDebuggable,
                storageMode = storageMode,
                multiProcess = true
            )
        }

        /**
         * 确保已初始化，未初始化时使用默认配置初始化
         */
        private fun initIfNeeded() {
            // This check is not synchronized, but initWithConfig checks again under the lock, so a
            // race only builds an extra default config.
            if (!initialized) {
                initWithConfig(createDefaultConfig())
            }
        }

        /**
         * 初始化存储工厂
         *
         * @param config 存储配置
         */
        @JvmStatic
        @HybridExport
        @Synchronized
        fun initWithConfig(config: StorageConfig) {
            // The first config wins, and a later call with a different config has no effect.
            if (!initialized) {
                this.config = config

                // MMKV is initialized even when storageMode selects SharedPreferences.
                val mmkvRootDir = MMKV.initialize(config.context.applicationContext)
                StorageLog.info(tag, "$tag mmkv init: $mmkvRootDir", config.isDebuggable)
                initialized = true
            }
        }
    }

    /**
     * 创建存储实例
     *
     * @param name 存储文件名
     * @param systemLog 是否输出系统日志
     */
    override fun createStorage(name: String, systemLog: Boolean): StorageApi.Storage {
        initIfNeeded()
        // Any mode other than 2 falls back to SharedPreferences.
        return when (config.storageMode) {
            2 -> {
                MmkvStorage(name, config.context.applicationContext, systemLog).apply {
                    StorageLog.info(tag, "create MmkvStorage: $name", systemLog)
                }
            }

            else -> {
                SharedPreferencesStorage(
                    name,
                    config.context.applicationContext,
                    config.multiProcess,
                    systemLog
                ).apply {
                    StorageLog.info(tag, "create SharedPreferencesStorage: $name", systemLog)
                }
            }
        }
    }

    /**
     * Delegates to createStorage with system logging turned off.
     */
    override fun getStorage(name: String): StorageApi.Storage = createStorage(name, false)
}
