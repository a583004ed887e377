// Stand-in for the native VDR engine's fused-location output: keeps the listener the engine would
// call with each fused location.
package com.didi.flp.v3.jni

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

object NativeUtils {
    @Volatile
    var listener: FuseLocListener4Native? = null
        private set

    @JvmStatic
    fun setFuseLocNativeListener(listener: FuseLocListener4Native?) {
        this.listener = listener
    }

    interface FuseLocListener4Native {
        fun onFuseLocChanged(location: DLocation?)
    }
}
