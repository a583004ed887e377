package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService

/** The app's Application: keeps its instance and starts each part of the app. */
class DriverApplication : Application() {
    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ContextProviderService.getInstance().appContext = this
    }
}
