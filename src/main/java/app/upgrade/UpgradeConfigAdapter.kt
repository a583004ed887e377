/*
 * Supplies the upgrade module with app, user, locale and location values by reading each one from
 * a shared singleton service on every call, so no value is cached and each getter reflects current
 * state. getUpgradeInfo returns null here, and since the class is open, a subclass can replace
 * single getters. The three notification strings load resources through getContext, so they depend
 * on a top activity or app context being present.
 */
package app.upgrade

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppRuntime
import com.didi.sdk.business.api.LanguageManager
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.upgrade.api.R

open class UpgradeConfigAdapter : UpgradeConfig {

    override fun getAppKey(): String? {
        return AppInfo.instance().getAppKey()
    }

    override fun getProductId(): Int {
        return AppInfo.instance().getProductId()
    }

    override fun getCityId(): String? {
        return LocService.instance().getCityId()
    }

    override fun getApiHost(): String {
        return API_HOST
    }

    // Falls back to 0 when the id is missing or not numeric.
    override fun getBusinessId(): Int {
        return try {
            Passport.instance().getBusinessId()?.toInt() ?: 0
        } catch (e: Throwable) {
            0
        }
    }

    override fun getContext(): Context {
        // Prefers the top activity and falls back to the application context; if both are null the
        // !! throws NullPointerException, which also reaches the three notify getters below.
        return (AppRuntime.instance().getTopActivity()
            ?: AppRuntime.instance().getAppContext())!!
    }

    override fun getForegroundActivity(): FragmentActivity? {
        return ActivityService.instance().getFragmentActivity()
    }

    override fun getLanguage(): String? {
        return LanguageManager.instance().getLanguage()
    }

    override fun getLatitude(): Double {
        // With no last location this returns 0.0 rather than null; the longitude getter below does
        // the same.
        return LocService.instance().getLastLocation()?.latitude ?: 0.0
    }

    override fun getLongitude(): Double {
        return LocService.instance().getLastLocation()?.longitude ?: 0.0
    }

    override fun getPhone(): String? {
        return Passport.instance().getPhone()
    }

    override fun getTicket(): String? {
        return Passport.instance().getTicket()
    }

    override fun getTopActivity(): Activity? {
        return AppRuntime.instance().getTopActivity()
    }

    override fun getUpgradeInfo(): UpgradeInfo? {
        // Gives no preset info; a subclass may override this.
        return null
    }

    override fun getUserId(): String? {
        return Passport.instance().getUserId()
    }

    override fun isDebuggable(): Boolean {
        return AppInfo.instance().isDebuggable
    }

    override fun getNotifyTitle(): String {
        val title = getContext().resources.getString(R.string.hh_upgrade_notify_title)
        // The title string is used as a format pattern whose placeholder takes the version name; a
        // pattern needing more than one argument makes String.format throw.
        return String.format(title, AppInfo.instance().getVersionName())
    }

    override fun getNotifyText(): String {
        val text = getContext().resources.getString(R.string.hh_upgrade_notify_text)
        return text
    }

    override fun getNotifyTicker(): String {
        val ticker = getContext().resources.getString(R.string.hh_upgrade_notify_ticker)
        return ticker
    }

    companion object {
        const val API_HOST = "https://apm.service.example"
    }
}
