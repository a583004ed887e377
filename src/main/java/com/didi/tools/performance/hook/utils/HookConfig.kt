/*
 * Reads three Apollo toggles that decide whether performance hooks run. Each check first requires
 * the toggle to allow. It then reads a comma-separated list from that toggle's experiment and
 * compares each trimmed, non-blank entry with CalsaTia.getAppVersion(). Two checks use the list as
 * a blocklist, where a match disables the hook. One uses it as an allowlist, where only a match
 * enables it.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import calsatia.CalsaTia

class HookConfig {

    companion object {
        const val HOOK_IO_THREAD_COUNT_CHECK = "hook_io_thread_count_check"
        // key for apollo
        const val HOOK_IO_THREAD_COUNT = "hook_io_thread_count"
        const val WHITE_MODELS = "white_models"

        const val THREAD_SUSPEND_ABORT_HOOK = "thread_suspend_abort_hook"
        const val BLACK_MODELS = "black_models"

        /**
         * A missing or empty list means the check is enabled. For example, the list "6.1.0, 6.2.0"
         * with version "6.2.0" matches after trimming and returns false. Blank entries, such as
         * those produced by ",,", are skipped.
         */
        @JvmStatic
        fun isIoThreadCountCheckEnabled():Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT_CHECK, false)
            if (!toggle.allow()) {
                return false
            }

            // check black list
            val blackModels = toggle.experiment.getString(BLACK_MODELS, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }

            val currentVersion = CalsaTia.getAppVersion()
            for (model in blackModels.split(",")) {
                val m = model.trim()
                if (!TextUtils.isEmpty(m) && TextUtils.equals(m, currentVersion)) {
                    // current app version is in black list
                    return false
                }
            }

            return true
        }


        /**
         * Allowlist: an empty list enables the hook for every version, but a non-empty list
         * enables it only when one entry equals the current version.
         */
        @JvmStatic
        fun isHookIoThreadCountEnabled():Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT, false)
            if (!toggle.allow()) {
                return false
            }

            val whiteModels = toggle.experiment.getString(WHITE_MODELS,"")
            if (TextUtils.isEmpty(whiteModels)) {
                return true
            }

            val currentVersion = CalsaTia.getAppVersion()
            for (model in whiteModels.split(",")) {
                val m = model.trim()
                if (!TextUtils.isEmpty(m) && TextUtils.equals(m, currentVersion)) {
                    return true
                }
            }

            return false
        }

        /**
         * Same blocklist logic as the IO thread count check, but the list is read from this
         * toggle's own experiment under the shared BLACK_MODELS key.
         */
        @JvmStatic
        fun isThreadSuspendAbortHookEnabled() : Boolean {
            val toggle = Apollo.getToggle(THREAD_SUSPEND_ABORT_HOOK, false)
            if (!toggle.allow()) {
                return false
            }

            // check black list
            val blackModels = toggle.experiment.getString(BLACK_MODELS, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }

            val currentVersion = CalsaTia.getAppVersion()
            for (model in blackModels.split(",")) {
                val m = model.trim()
                if (!TextUtils.isEmpty(m) && TextUtils.equals(m, currentVersion)) {
                    // current app version is in black list
                    return false
                }
            }
            return true
        }


    }

}
