package com.didi.sdk.business.api

import android.content.Context
import android.content.SharedPreferences

/** Named key-value stores of the app, kept in the app's shared preferences. */
class KvStorage private constructor() {

    class Storage(private val prefs: SharedPreferences) {
        fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)
        fun putLong(key: String, value: Long) { prefs.edit().putLong(key, value).apply() }
        fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)
        fun putString(key: String, value: String?) { prefs.edit().putString(key, value).apply() }
    }

    fun getStorage(name: String): Storage =
        Storage(ContextProviderService.getInstance().appContext.getSharedPreferences(name, Context.MODE_PRIVATE))

    fun getStorageEntry(name: String): ServiceEntries.ServiceEntry? = ServiceEntries.ServiceEntry(name, getStorage(name))

    companion object {
        private val instance = KvStorage()

        @JvmStatic
        fun getInstance(): KvStorage = instance
    }
}
