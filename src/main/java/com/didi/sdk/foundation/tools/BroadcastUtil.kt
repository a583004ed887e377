/*
 * Keeps receivers with the actions each accepts in a list and calls those whose set holds an
 * intent's action. Delivery runs at once when the sender is on the main thread and is posted to
 * the main thread otherwise. Nothing goes through the system broadcast machinery.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ContextProviderService
import java.util.concurrent.CopyOnWriteArrayList

/** In-app broadcasts: receivers registered here get the intents sent here, on the main thread. */
object BroadcastUtil {
    private class Entry(val receiver: BroadcastReceiver, val actions: Set<String>)

    private val entries = CopyOnWriteArrayList<Entry>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        // Registering the same receiver twice adds two entries, so it is called twice per matching
        // intent; unregister drops all of them at once.
        entries.add(Entry(receiver, actions.toSet()))
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        entries.removeAll { it.receiver === receiver }
    }

    @JvmStatic
    fun sendBroadcast(action: String) {
        sendBroadcast(Intent(action))
    }

    /** Sends the action with the extras that [fill] puts on the intent. */
    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Unit) {
        sendBroadcast(Intent(action).also(fill))
    }

    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        val deliver = Runnable {
            val context = ContextProviderService.getInstance().appContext
            // An intent with a null action matches no entry. Filtering first works on a copy, so
            // receivers may unregister during delivery.
            entries.filter { intent.action in it.actions }.forEach { it.receiver.onReceive(context, intent) }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else mainHandler.post(deliver)
    }
}
