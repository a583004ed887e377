/*
 * Callback interface to which each put-out DLocation is delivered.
 */
package com.didichuxing.bigdata.dp.locsdk.common

/** Receives the locations a DLocationPlugin puts out. */
interface DLocationListener {
    fun onLocationChanged(location: DLocation)
}
