/*
 * Keeps one process-wide car status: a volatile started-off flag readable from any thread, plus
 * the last status and source. updateStartOff changes only the flag; updateCarStatus overwrites all
 * three.
 */
package com.didi.sdk.business.core.carstatus

/** Holds the driver's car status: whether orders are being taken (started off), and the last status change. */
class CarStatusManager private constructor() {

    @Volatile
    private var startOff = false
    /**
     * Status and source change only through updateCarStatus, because their setters are private.
     */
    var status: Int = 0
        private set
    var source: Int = 0
        private set

    fun updateStartOff(startOff: Boolean) {
        this.startOff = startOff
    }

    fun isStartOff(): Boolean = startOff

    fun updateCarStatus(startOff: Boolean, status: Int, source: Int, notify: Boolean,
                        fromPush: Boolean, force: Boolean, extra: Any?) {
        this.startOff = startOff
        this.status = status
        this.source = source
    }

    companion object {
        private val instance = CarStatusManager()

        @JvmStatic fun getInstance(): CarStatusManager = instance
    }
}
