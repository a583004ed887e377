// Stand-in for the page-watermark SDK's callback: the host supplies the values the watermark shows.
package watermarkapi

import android.app.Application

interface WatermarkCallback {
    fun getToken(): String?
    fun getUid(): String?
    fun getExtras(): HashMap<String, Any>?
    fun getCityId(): String?
    fun getPageName(container: Any): String
    fun getDeviceId(): String?
    fun getVersionName(): String
    fun getApplication(): Application
    fun getPlatformType(): Int
    fun getApolloKey(): String
    fun getApiUrl(): String
}
