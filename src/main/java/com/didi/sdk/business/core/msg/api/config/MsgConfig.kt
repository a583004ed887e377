/*
 * Caches one page per message tab for the process, keyed by tab type in a concurrent map.
 */
package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import java.util.concurrent.ConcurrentHashMap

/** The last page loaded for each message tab. */
class MsgConfig private constructor() {
    private val cache = ConcurrentHashMap<Int, PagerInfo>()

    fun saveCache(tabType: Int, info: PagerInfo?) {
        // ConcurrentHashMap rejects null values, so a null page means removing the entry.
        if (info == null) cache.remove(tabType) else cache[tabType] = info
    }

    fun getCache(tabType: Int): PagerInfo? = cache[tabType]

    companion object {
        private val instance = MsgConfig()

        @JvmStatic
        fun getInstance(): MsgConfig = instance
    }
}
