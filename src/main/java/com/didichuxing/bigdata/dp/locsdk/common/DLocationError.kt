/*
 * Sealed base for location errors; each instance records its code, message and the time it was
 * constructed.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

@Keep
sealed class DLocationError(val errorCode: Int = -1, val errorMessage: String = "", val errorTimeMs: Long = System.currentTimeMillis())
