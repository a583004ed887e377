/*
 * Queues dialogs in one process-wide instance so only one shows at a time; each dismiss pulls the
 * next waiting dialog.
 */
package com.didi.sdk.business.view

import android.app.Dialog
import androidx.fragment.app.FragmentManager
import java.util.PriorityQueue

/**
 * Shows dialogs one after another: a dialog waits until the one showing is dismissed; waiting
 * dialogs go by priority (higher first), then in order of arrival.
 */
class DialogQueueManager private constructor() {
    private class Pending(val fragmentManager: FragmentManager, val dialog: Dialog, val priority: Int, val seq: Long)

    /**
     * Example: with A showing, B (priority 0) and then C (priority 2) are queued. When A is
     * dismissed C shows, then B; equal priorities keep arrival order by seq.
     */
    private val queue = PriorityQueue<Pending>(compareByDescending<Pending> { it.priority }.thenBy { it.seq })
    private var showing: Dialog? = null
    private var seq = 0L

    fun show(fragmentManager: FragmentManager, dialog: Dialog, priority: Int) {
        queue.add(Pending(fragmentManager, dialog, priority, seq++))
        if (showing == null) showNext()
    }

    private fun showNext() {
        while (true) {
            val next = queue.poll() ?: return
            // A screen that has gone away shows nothing.
            if (next.fragmentManager.isDestroyed) continue
            // Until this dialog is dismissed, every later show only queues, so a dialog that is
            // never dismissed holds back the rest.
            showing = next.dialog
            // Replaces any dismiss listener the dialog already had.
            next.dialog.setOnDismissListener {
                showing = null
                showNext()
            }
            next.dialog.show()
            return
        }
    }

    companion object {
        private val instance = DialogQueueManager()

        @JvmStatic
        fun getInstance(): DialogQueueManager = instance
    }
}
