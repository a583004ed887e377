package com.didi.flp.v3

import app.vdr.GnssMeasurementsCallback
import com.didi.flp.v3.jni.JniUtils

// Supplies the listener that hands GNSS measurement events to the native engine on the VDR thread.
internal class GnssMeasurementsListenerFactory : () -> GnssMeasurementsListenerFactory.Listener {

    companion object {
        val instance = GnssMeasurementsListenerFactory()
    }

    /**
     * Every call builds a new Listener, so callers do not share one instance.
     */
    override fun invoke(): Listener {
        return Listener()
    }

    class Listener : GnssMeasurementsCallback {
        override fun onGnssMeasurements(gnssMsgText: String?) {
            // The null check runs inside the posted task, so a task is queued even for null text;
            // only non-null text reaches the native engine.
            vdrThreadDispatcher().post {
                gnssMsgText?.let {
                    JniUtils.setGNSSMeasurements(it)
                }
            }
        }
    }

}
