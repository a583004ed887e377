/*
 * Supplies the localized titles and body texts for location, microphone, camera and storage
 * permission prompts, all read from app string resources. The companion object holds one lazily
 * obtained Resources instance, which is the only state the members share. Each public getter calls
 * getString on it at read time, so no text is stored and each read reflects that Resources
 * object's current configuration. Callers pick a property by prompt form (window, dialog, card)
 * and by case.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.AppContextProvider

class KFPermissionConstants {

    companion object {
        // Application resources, resolved on first use
        private val resourcesLazy = lazy {
            AppContextProvider.getInstance().getAppContext().resources
        }

        /**
         * Every getter below goes through this accessor, so the app context lookup happens on the
         * first read of any property, not when the class is loaded.
         */
        private val res : Resources
            get() = resourcesLazy.value

        @JvmStatic
        val locWindowTitle : String
            get() = res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        val locWindowContent : String
            get() = res.getString(R.string.kf_loc_permission_tips_window_content)

        /**
         * Toggle texts come in three variants, one per case named in the resource key: off,
         * network-only mode and GPS-only mode. Both the dialog and the card forms have all three.
         */
        @JvmStatic
        val locToggleDialogTitleOff : String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        val locToggleDialogTitleNetOnly : String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        val locToggleDialogTitleGpsOnly : String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        val locToggleDialogContentOff : String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        val locToggleDialogContentNetOnly : String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)

        @JvmStatic
        val locToggleDialogContentGpsOnly : String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        val locToggleCardTitleOff : String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        val locToggleCardTitleNetOnly : String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        val locToggleCardTitleGpsOnly : String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        val locToggleCardContentOff : String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        val locToggleCardContentNetOnly : String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        val locToggleCardContentGpsOnly : String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        /**
         * Background and foreground location texts are separate resources, and foreground has only
         * a card form here.
         */
        @JvmStatic
        val locBackgroundDialogTitle : String
            get() = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        val locBackgroundDialogContent : String
            get() = res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        @JvmStatic
        val locBackgroundCardTitle : String
            get() = res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        val locBackgroundCardContent : String
            get() = res.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        val locForegroundCardTitle : String
            get() = res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        val locForegroundCardContent : String
            get() = res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        val micWindowTitle : String
            get() = res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        val micWindowContent : String
            get() = res.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        val micDialogTitle : String
            get() = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * The three microphone dialog bodies share the single title micDialogTitle, and choosing
         * which body to show is left to the caller.
         */
        @JvmStatic
        val micDialogContentStartOff : String
            get() = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        val micDialogContentTripCheck : String
            get() = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        val micDialogContentAutoEndOff : String
            get() = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        /**
         * Camera and storage each have one window pair and one dialog pair, with no variants.
         */
        @JvmStatic
        val cameraWindowTitle : String
            get() = res.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        val cameraWindowContent : String
            get() = res.getString(R.string.kf_camera_permission_tips_window_content)

        @JvmStatic
        val cameraDialogTitle : String
            get() = res.getString(R.string.kf_camera_permission_tips_dialog_title)

        @JvmStatic
        val cameraDialogContent : String
            get() = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        @JvmStatic
        val sdcardWindowTitle : String
            get() = res.getString(R.string.kf_sdcard_permission_tips_window_title)

        @JvmStatic
        val sdcardWindowContent : String
            get() = res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        val sdcardDialogTitle : String
            get() = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        /**
         * The resource ids are compile-time references into R, so a missing key fails the build
         * rather than this getter.
         */
        @JvmStatic
        val sdcardDialogContent : String
            get() = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)
    }

}
