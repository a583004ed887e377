/*
 * Sets up the driver app's location service and hands it a city-lookup provider whose timing and
 * retry limit come from remote config. init builds a LocConfig whose callback reports online state
 * from OnlineStateBusinessService, availability from AppStatus, and the single shared
 * CityUpdateProvider. The provider's getters call getUpdateInterval and getRetryCount, so each
 * call re-reads the config.
 */
package cityupdate

import android.app.Application
import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.LocConfig
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.Schedulers
import hybrid.HybridExport
import status.AppStatus

/**
 *  @desc : 司机端 城市信息更新
 */
object CityUpdateConfig {
    /**
     * One instance for the object's lifetime; getCityUpdateProvider and init's callback both
     * return this same provider.
     */
    private val mCityUpdateProvider = CityUpdateProvider()
    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val PARAM_RETRY_COUNT = "retry_count"

    /**
     * Held in minutes, so the default becomes 20 × 60,000 = 1,200,000 ms in getUpdateInterval.
     */
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20
    private const val DEFAULT_MAX_RETRY_COUNT = 3

    @JvmStatic
    fun getCityUpdateProvider(): CityUpdateProvider {
        return mCityUpdateProvider
    }

    @HybridExport
    @JvmStatic
    fun init(app: Application) {
        LocService.getInstance().init(LocConfig.Builder()
                .application(app)
                .sourceType(SourceType.SourceTypeHonghu)
                .channel("gs")
                .enabled(true)
                .systemKey("driver_key")
                .callback(
                        object : LocConfig.Callback {
                            override fun isOnline(): Boolean {
                                return OnlineStateBusinessService.getInstance().isOnline()
                            }

                            override fun getCityProvider(): CityUpdateProvider {
                                return getCityUpdateProvider()
                            }

                            override fun isAvailable(): Boolean {
                                return AppStatus.getInstance().isActive()
                            }
                        })
                .build()
        )
    }

    /**
     * Update interval in milliseconds; the remote config holds it in minutes.
     */
    @HybridExport
    @JvmStatic
    fun getUpdateInterval(): Long {
        val config = ConfigCenter.getInstance().get(DRIVER_UPDATE_CITY_ID_CONFIG)
        // When the config is not allowed, the experiment value is never read and the default
        // applies. Otherwise, a time_interval of 5 gives 5 × 60,000L = 300,000 ms. The Long
        // literal keeps the multiplication in Long.
        return if (!config.isAllowed()) {
            DEFAULT_CITY_ID_UPDATE_INTERVAL * 60_000L
        } else config.getExperiment().getInt(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL) * 60_000L
    }

    @HybridExport
    @JvmStatic
    fun getRetryCount(): Int {
        val config = ConfigCenter.getInstance().get(DRIVER_UPDATE_CITY_ID_CONFIG)
        // Uses the same allowed gate as getUpdateInterval. Both a disallowed config and a missing
        // retry_count key give 3.
        return if (!config.isAllowed()) {
            DEFAULT_MAX_RETRY_COUNT
        } else config.getExperiment().getInt(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
    }

    class CityUpdateProvider : LocConfig.Callback.CityProvider() {

        override fun isEnabled():Boolean {
            return false
        }

        override fun getIntervalMillis():Long {
            // Passes the config interval in milliseconds through Schedulers.ins.adjustInterval
            // rather than returning it directly.
            return Schedulers.ins.adjustInterval(getUpdateInterval())
        }

        override fun getMaxRetryCount():Int {
            return getRetryCount()
        }

        override fun getToken():String {
            return ReqEnv.getInstance().getToken()
        }

        override fun getApiPath():String {
            return "dGeoReverse/index"
        }
    }

}
