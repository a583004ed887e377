package com.didi.sdk.business.api

/** Entries of the app's registries. */
class ServiceEntries {
    /** A named key-value store. */
    class ServiceEntry(val name: String, val storage: StorageApi.Storage)
}
