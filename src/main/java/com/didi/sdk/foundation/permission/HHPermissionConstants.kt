/*
 * Supplies the localized prompt texts that explain permission requests for storage, calendar,
 * microphone, camera, location, notifications and Bluetooth, each through a static accessor that
 * reads one string resource. All accessors share two lazily cached values, the app's Resources and
 * its display name, and only a few format strings take the name. No string is cached, so each call
 * does a fresh resource lookup. The first call to any accessor requires AppContextProvider to
 * already hold a context.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.AppInfo

/**
 * Has no instance members, so every text comes through the companion.
 */
class HHPermissionConstants {
    companion object {
        /**
         * Resolved on the first accessor call and then kept for the process lifetime. Kotlin's
         * default synchronized lazy computes it at most once, even if several threads make the
         * first call together.
         */
        private val res by lazy { AppContextProvider.getInstance().getAppContext().resources }
        /**
         * Read only by the four accessors whose strings take the name as a format argument, so it
         * is fetched on the first of those calls and not before.
         */
        private val appName by lazy { AppInfo.getInstance().appName }

        // Storage / SDCard
        @JvmStatic
        fun sdcardWindowTitle(): String = res.getString(R.string.hh_sdcard_permission_tips_window_title)
        /**
         * Unlike the sdcard title, this passes appName to getString, which formats it into the
         * resource's placeholders.
         */
        @JvmStatic
        fun sdcardWindowContent(): String = res.getString(R.string.hh_sdcard_permission_tips_window_content, appName)
        @JvmStatic
        fun sdcardDialogTitle(): String = res.getString(R.string.hh_sdcard_permission_tips_dialog_title)
        @JvmStatic
        fun sdcardDialogContent(): String = res.getString(R.string.hh_sdcard_permission_tips_dialog_content)

        // Calendar
        @JvmStatic
        fun calendarWindowTitle(): String = res.getString(R.string.hh_calendar_permission_tips_window_title)
        @JvmStatic
        fun calendarWindowContent(): String = res.getString(R.string.hh_calendar_permission_tips_window_content)

        // Mic
        @JvmStatic
        fun micWindowTitle(): String = res.getString(R.string.hh_mic_permission_tips_window_title)
        @JvmStatic
        fun micWindowContent(): String = res.getString(R.string.hh_mic_permission_tips_window_content)
        @JvmStatic
        fun micDialogTitle(): String = res.getString(R.string.hh_mic_permission_tips_dialog_title)
        /**
         * Microphone dialogs share one title but have three bodies, for start off, trip check and
         * auto end off, and the caller chooses which to show.
         */
        @JvmStatic
        fun micDialogContentStartOff(): String = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        @JvmStatic
        fun micDialogContentTripCheck(): String = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)
        @JvmStatic
        fun micDialogContentAutoEndOff(): String = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)

        // Camera
        @JvmStatic
        fun cameraWindowTitle(): String = res.getString(R.string.hh_camera_permission_tips_window_title)
        @JvmStatic
        fun cameraWindowContent(): String = res.getString(R.string.hh_camera_permission_tips_window_content)
        @JvmStatic
        fun cameraDialogTitle(): String = res.getString(R.string.hh_camera_permission_tips_dialog_title)
        @JvmStatic
        fun cameraDialogContent(): String = res.getString(R.string.hh_camera_permission_tips_dialog_content)

        // Loc
        @JvmStatic
        fun locWindowTitle(): String = res.getString(R.string.hh_loc_permission_tips_window_title)
        @JvmStatic
        fun locWindowContent(): String = res.getString(R.string.hh_loc_permission_tips_window_content)
        /**
         * Location toggle texts come in three sets, for location off, GPS-only mode and
         * network-only mode, each with a dialog title and content and a card title and content.
         */
        @JvmStatic
        fun locToggleDialogTitleOff(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)
        @JvmStatic
        fun locToggleCardTitleOff(): String = res.getString(R.string.hh_loc_toggle_tips_card_title_for_off)
        @JvmStatic
        fun locToggleCardContentOff(): String = res.getString(R.string.hh_loc_toggle_tips_card_content_for_off)
        @JvmStatic
        fun locToggleDialogContentOff(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        fun locToggleDialogTitleGps(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)
        @JvmStatic
        fun locToggleDialogTitleNet(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)
        @JvmStatic
        fun locToggleDialogContentGps(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)
        @JvmStatic
        fun locToggleDialogContentNet(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)
        @JvmStatic
        fun locToggleCardTitleGps(): String = res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)
        @JvmStatic
        fun locToggleCardTitleNet(): String = res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)
        @JvmStatic
        fun locToggleCardContentGps(): String = res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)
        @JvmStatic
        fun locToggleCardContentNet(): String = res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun foregroundLocCardTitle(): String = res.getString(R.string.hh_loc_foreground_permission_tips_card_title)
        @JvmStatic
        fun foregroundLocCardContent(): String = res.getString(R.string.hh_loc_foreground_permission_tips_card_content)
        /**
         * Background location differs from foreground location by also having a dialog pair, and
         * both its card and dialog bodies take appName.
         */
        @JvmStatic
        fun bgLocCardTitle(): String = res.getString(R.string.hh_loc_background_permission_tips_card_title)
        @JvmStatic
        fun bgLocCardContent(): String = res.getString(R.string.hh_loc_background_permission_tips_card_content, appName)
        @JvmStatic
        fun bgLocDialogTitle(): String = res.getString(R.string.hh_loc_background_permission_tips_dialog_title)
        @JvmStatic
        fun bgLocDialogContent(): String = res.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)

        @JvmStatic
        fun notificationWindowTitle(): String = res.getString(R.string.hh_notification_permission_tips_window_title)
        /**
         * Formats appName in, like the sdcard and background location bodies.
         */
        @JvmStatic
        fun notificationWindowContent(): String = res.getString(R.string.hh_notification_permission_tips_window_content, appName)

        /**
         * Bluetooth, like calendar, has only window texts and no dialog or card variants.
         */
        @JvmStatic
        fun bluetoothWindowTitle(): String = res.getString(R.string.hh_bluetooth_permission_tips_window_title)
        @JvmStatic
        fun bluetoothWindowContent(): String = res.getString(R.string.hh_bluetooth_permission_tips_window_content)
    }
}
