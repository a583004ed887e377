/*
 * Launches the system app-details settings screen for the calling activity's own package, from one
 * process-wide instance.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system settings page of this app. */
class SettingsPageService private constructor() {

    fun openPage(activity: Activity, title: String) {
        // The package URI built from activity.packageName selects this app's page; starting from
        // an Activity needs no new-task flag.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null))
        intent.putExtra(Intent.EXTRA_TITLE, title)
        activity.startActivity(intent)
    }

    companion object {
        private val instance = SettingsPageService()

        @JvmStatic
        fun getInstance(): SettingsPageService = instance
    }
}
