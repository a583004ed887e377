/*
 * Singleton that builds a new StorageFactoryImpl on each call and asks it for the named store.
 * getStorageEntry pairs that store with its name in a ServiceEntry.
 */
package com.didi.sdk.business.api

import gp.StorageFactoryImpl

/** Named key-value stores of the app, made by the app's storage factory. */
class KvStorage private constructor() {

    fun getStorage(name: String): StorageApi.Storage = StorageFactoryImpl().getStorage(name)

    /**
     * Always returns a new entry, never null, even though the type allows null.
     */
    fun getStorageEntry(name: String): ServiceEntries.ServiceEntry? = ServiceEntries.ServiceEntry(name, getStorage(name))

    companion object {
        private val instance = KvStorage()

        @JvmStatic
        fun getInstance(): KvStorage = instance
    }
}
