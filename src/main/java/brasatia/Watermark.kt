/*
 * Hooks the watermark module up to the app by giving WatermarkManager a callback object built from
 * app-wide singletons. That object supplies the login token and uid, city, device id, app version,
 * platform type and the Application captured from init. It also supplies the config key and
 * endpoint held in this object's constants. reset only passes through to WatermarkManager.
 */
package brasatia

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.Passport
import com.didi.sdk.foundation.hybrid.view.HybridView
import com.didi.sdk.foundation.passport.PassportManager
import hybrid.HybridExport
import watermark.WatermarkManager
import watermarkapi.WatermarkCallback

object Watermark {

    @JvmStatic
    @HybridExport
    fun reset() {
        WatermarkManager.reset()
    }

    @JvmStatic
    @HybridExport
    fun init(application: Application) {
        WatermarkManager.init(object : WatermarkCallback {
            override fun getToken(): String? = Passport.getInstance().token

            override fun getUid(): String? = PassportManager.getInstance().uid

            override fun getExtras(): HashMap<String, Any>? = null

            override fun getCityId(): String? = LocService.getInstance().cityId.toString()

            // Gives a HybridView its model's pageName, or an empty string when the model or its
            // name is null. Any other container yields its class's simple name, so an instance of
            // MainActivity gives "MainActivity".
            override fun getPageName(container: Any): String {
                return if (container is HybridView) {
                    container.hybridModel?.pageName ?: ""
                } else {
                    container.javaClass.simpleName
                }
            }

            override fun getDeviceId(): String? = DeviceInfo.getInstance().deviceId

            override fun getVersionName(): String = AppInfo.getInstance().versionName

            override fun getApplication(): Application = application

            override fun getPlatformType(): Int {
                // The platform type is read as a string and parsed: "1" gives 1, while a null or
                // non-numeric value such as "abc" falls back to 2.
                val platformStr = AppInfo.getInstance().platformType
                return platformStr?.toIntOrNull() ?: 2
            }

            override fun getApolloKey(): String = APOLLO_KEY

            override fun getApiUrl(): String = API_URL
        })
    }

    /**
     * getApolloKey returns this key, which names the toggle the watermark module checks.
     */
    const val APOLLO_KEY = "driver_watermark_enable"
    const val API_URL = "https://guard.driver-platform.example/api/driver/watermark/getImage"
}
