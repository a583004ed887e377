/*
 * Process-wide cache from request key to ResourceResponse holding at most 64 entries; putting a
 * 65th evicts the least recently used one.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.util.LruCache
import resource.ResourceResponse

/** In-memory cache of the latest resource responses, by request key. */
object ActiveLruCacheManager {
    private val cache = LruCache<String, ResourceResponse>(64)

    /**
     * A hit counts as a use and moves the entry to the most recent end.
     */
    fun get(key: String): ResourceResponse? = cache.get(key)

    fun put(key: String, response: ResourceResponse) {
        cache.put(key, response)
    }
}
