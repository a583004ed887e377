/*
 * Gives each microphone-permission check scene an int and turns that int into a readable label.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import androidx.annotation.IntDef

/** Names the scenes in which the microphone permission is checked. */
class MicPermissionChecker private constructor() {

    /**
     * A source-only IntDef: lint checks the allowed values, and nothing is kept at runtime.
     */
    @IntDef(SCENE_DEFAULT, SCENE_TRIP_CHECK, SCENE_AUTO_END_OFF, SCENE_START_OFF)
    @Retention(AnnotationRetention.SOURCE)
    annotation class InternalMicPermisCheckScene

    /**
     * Example: convert(2) gives "auto-end-off", while SCENE_DEFAULT and any unlisted value, such
     * as 7, give "default".
     */
    fun convert(@InternalMicPermisCheckScene scene: Int): String = when (scene) {
        SCENE_TRIP_CHECK -> "trip-check"
        SCENE_AUTO_END_OFF -> "auto-end-off"
        SCENE_START_OFF -> "start-off"
        else -> "default"
    }

    companion object {
        const val SCENE_DEFAULT = 0
        const val SCENE_TRIP_CHECK = 1
        const val SCENE_AUTO_END_OFF = 2
        const val SCENE_START_OFF = 3

        @JvmStatic
        val ins = MicPermissionChecker()
    }
}
