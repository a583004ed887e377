/*
 * Holds one Context; reading it before it is assigned throws UninitializedPropertyAccessException.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context

/** The app Context for the location SDK; set by the Application at start. */
object DAppContextCache {
    lateinit var context: Context
}
