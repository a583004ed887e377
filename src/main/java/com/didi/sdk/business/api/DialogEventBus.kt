/*
 * Singleton that passes dialog show and dismiss events to listeners kept in a copy-on-write set.
 */
package com.didi.sdk.business.api

import java.util.concurrent.CopyOnWriteArraySet

/** Hands dialog shows and dismissals to the registered listeners. */
class DialogEventBus private constructor() {
    private val listeners = CopyOnWriteArraySet<DialogEvents.DialogListener>()

    fun registerListener(listener: DialogEvents.DialogListener) {
        // A listener that is already present is not added again.
        listeners.add(listener)
    }

    /**
     * Iterates a snapshot, so a listener registered during dispatch is not called for the current
     * event.
     */
    fun notifyShow(dialogId: String?) = listeners.forEach { it.onDialogShow(dialogId) }

    fun notifyDismiss(dialogId: String?) = listeners.forEach { it.onDialogDismiss(dialogId) }

    companion object {
        private val instance = DialogEventBus()

        @JvmStatic
        fun getInstance(): DialogEventBus = instance
    }
}
