/*
 * Gives Kotlin and Java callers one static entry point to app-wide services. Each companion
 * function fetches a singleton from the business API (ActivityService, AppHolder, AppInfo,
 * KvStorage, DialogService, DialogEventBus or Logger) and returns or forwards its result
 * unchanged. No state is kept here, and each call looks up the singleton anew. @JvmStatic lets
 * Java call these as AppEnvUtils.getAppName() without going through Companion.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppHolder
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.DialogEventBus
import com.didi.sdk.business.api.DialogEvents
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.ServiceEntries
import kotlin.jvm.JvmOverloads

class AppEnvUtils {
    companion object {
        @JvmStatic
        fun getInnerLauncherActivityClass(): Class<out Activity> =
            ActivityService.getInstance().innerLauncherPageClz

        @JvmOverloads
        @JvmStatic
        fun logError(msg: String?, throwable: Throwable? = null) {
            val logger = Logger.getLogger()
            logger.error(msg, throwable)
        }

        @JvmStatic
        fun getApplication(): Application {
            return AppHolder.getInstance().app
        }

        @JvmStatic
        fun getAppContext(): Context {
            return AppHolder.getInstance().appContext
        }

        /**
         * Reads launcherPageClz, which is a different ActivityService property from the
         * innerLauncherPageClz returned by getInnerLauncherActivityClass.
         */
        @JvmStatic
        fun getLauncherActivityClass(): Class<out Activity?> =
            ActivityService.getInstance().launcherPageClz

        /**
         * The result is nullable, so callers must handle the case where AppHolder has no current
         * FragmentActivity.
         */
        @JvmStatic
        fun getCurrentFragmentActivity(): FragmentActivity? {
            return AppHolder.getInstance().currentFragmentActivity
        }

        @JvmStatic
        fun getStorageEntry(name: String): ServiceEntries.ServiceEntry? {
            return KvStorage.getInstance().getStorageEntry(name)
        }

        @JvmStatic
        fun getVersionCode(): Int = AppInfo.getInstance().getVersionCode()

        /**
         * This only builds the fragment and does not show it. A null result from DialogService is
         * passed straight back to the caller.
         */
        @JvmStatic
        fun createDialogFragment(
            context: Context,
            dialogInfo: DialogServiceProvider.DialogInfo
        ): DialogFragment? {
            return DialogService.getInstance().createDialogFragment(context, dialogInfo)
        }

        @JvmStatic
        fun registerDialogListener(listener: DialogEvents.DialogListener) {
            DialogEventBus.getInstance().registerListener(listener)
        }

        /**
         * Like logError, this passes the throwable on to the logger.
         */
        @JvmOverloads
        @JvmStatic
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            val logger = Logger.getLogger()
            logger.info(msg, throwable)
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            return AppInfo.getInstance().isDebuggable()
        }

        @JvmStatic
        fun getAppName(): String = AppInfo.getInstance().getAppName()

        /**
         * AppUtil uses this to choose which task to move to the front, and treats null as a
         * failure that is only logged.
         */
        @JvmStatic
        fun getTopActivity(): FragmentActivity? = ActivityService.getInstance().getTopFragmentActivity()

        @JvmStatic
        fun getPackageName(): String = AppInfo.getInstance().getPackageName()
    }
}
