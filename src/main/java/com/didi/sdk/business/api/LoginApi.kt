/*
 * Reports sign-in and sign-out to listeners as one boolean, true when signed in.
 */
package com.didi.sdk.business.api

/** Login contracts of the app. */
interface LoginApi {
    /** Told when the driver signs in or out. */
    interface AppLifecycleCallback {
        fun onLoginStateChanged(isLogin: Boolean)
    }
}
