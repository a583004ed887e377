/*
 * One shared holder, created eagerly; pushData is volatile so a write on one thread is seen by
 * all.
 */
package app.push

import pushconfig.PushData

/** Holds the push configuration that the app was given; null until it is set. */
class PushService private constructor() {
    @Volatile
    var pushData: PushData? = null

    companion object {
        private val instance = PushService()

        @JvmStatic
        fun getInstance(): PushService = instance
    }
}
