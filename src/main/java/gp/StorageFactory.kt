/*
 * Creates and looks up stores by name; only creation takes the systemLog flag.
 */
package gp

import com.didi.sdk.business.api.StorageApi

/** Creates the named key-value stores. */
interface StorageFactory {
    fun createStorage(name: String, systemLog: Boolean): StorageApi.Storage
    fun getStorage(name: String): StorageApi.Storage
}
