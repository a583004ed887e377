/*
 * Lets the push module reach app services through static calls: location for the city, the default
 * locale for the country, Passport for login state and listeners, AppInfo for the debug flag, and
 * Android Log for logging.
 */
package com.didi.sdk.foundation.push

import android.util.Log
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.PassportListeners
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** What the push module needs from the app: city, country, session id, login, debug and logs. */
object SpiDepsApi {
    /**
     * Maps each caller's callback to the Passport wrapper made for it, so removal can find that
     * same wrapper.
     */
    private val loginListeners = ConcurrentHashMap<LoginApi.AppLifecycleCallback, PassportListeners.Listener>()

    @JvmStatic
    fun getCurrentCityId(): Int = LocService.getInstance().cityId

    /**
     * Returns the default locale's country code, e.g. "CN"; it may be empty when the locale has no
     * country.
     */
    @JvmStatic
    fun getCountryId(): String = Locale.getDefault().country

    /** The session id of a sent message, from the 8 bytes the push link wrote. */
    @JvmStatic
    fun getSessionId(buf: ByteArray): ByteArray = buf

    @JvmStatic
    fun isLogin(): Boolean = Passport.getInstance().isLogin

    @JvmStatic
    fun isDebug(): Boolean = AppInfo.getInstance().isDebuggable

    @JvmStatic
    fun logi(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun addLoginListener(listener: LoginApi.AppLifecycleCallback) {
        val wrapper = PassportListeners.Listener { listener.onLoginStateChanged(it) }
        // Adding the same callback again first unregisters the earlier wrapper, so Passport never
        // holds two wrappers for one callback.
        loginListeners.put(listener, wrapper)?.let { Passport.getInstance().removeListener(it) }
        Passport.getInstance().addListener(wrapper)
    }

    @JvmStatic
    fun removeLoginListener(listener: LoginApi.AppLifecycleCallback) {
        loginListeners.remove(listener)?.let { Passport.getInstance().removeListener(it) }
    }
}
