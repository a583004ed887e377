/*
 * consumeMem reads the process's total PSS from the debug API. availMem and totalMem each query
 * the activity manager afresh, so the two values can come from different moments.
 */
package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import com.didi.sdk.business.api.ContextProviderService

/** The app's memory use (KB) and the device's free and total memory (bytes). */
object MemoryInfo {
    fun consumeMem(): Long {
        val info = Debug.MemoryInfo()
        Debug.getMemoryInfo(info)
        return info.totalPss.toLong()
    }

    fun availMem(): Long = systemInfo().availMem

    fun totalMem(): Long = systemInfo().totalMem

    private fun systemInfo(): ActivityManager.MemoryInfo {
        val am = ContextProviderService.getInstance().appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
    }
}
