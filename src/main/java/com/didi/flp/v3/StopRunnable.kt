/*
 * Runnable that logs, halts the native VDR engine, then stops VdrFeeds, in that order.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

internal object StopRunnable: Runnable {

    override fun run() {
        LogHelper.logger.info("ESKF stop")
        JniUtils.stopVDR()
        VdrFeeds.stop()
    }
}
