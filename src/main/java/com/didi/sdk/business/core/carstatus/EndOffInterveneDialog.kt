/*
 * A process-wide flag; setShowing is its only writer, since the setter is private.
 */
package com.didi.sdk.business.core.carstatus

/** Whether the end-off intervene dialog is showing. */
object EndOffInterveneDialog {
    @JvmStatic
    var isShowing: Boolean = false
        private set

    @JvmStatic
    fun setShowing(showing: Boolean) {
        isShowing = showing
    }
}
