/*
 * Gives Java and Kotlin callers static access to the shared dialog service.
 */
package com.didi.sdk.business.api

/** Hands out the app's services. */
object ServiceManager {
    @JvmStatic
    fun getDialogService(): DialogServiceManager = DialogServiceManager.getInstance()
}
