/*
 * Runs the push long link as a started Android service. start() and restartService() start it with
 * an offline flag; onStartCommand then shows the connecting notification and connects
 * TPushManager. PushConnStateListener later reports each result through updateState. The running
 * instance is kept in a static field so static callers can reach its notification; safeStop
 * disconnects and stops the service, while suspendService only disconnects.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.tpush.contrl.TPushManager

/**
 * The foreground service that holds the push long link: started, it shows the "connecting"
 * notification and connects; each link state then updates its notification (see
 * [PushConnStateListener]).
 */
class PushConnService : Service() {
    private val notification = PushConnStateNotification()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Kept so the static updateState can reach the live service; it stays null until onCreate
        // runs.
        running = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY restarts pass a null intent, so a restarted service counts as online
        // (false).
        offline = intent?.getBooleanExtra(EXTRA_OFFLINE, false) ?: false
        notification.updateState(0, this)
        TPushManager.getInstance().connect()
        return START_STICKY
    }

    override fun onDestroy() {
        // Cleared only if no newer instance has replaced it.
        if (running === this) running = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_OFFLINE = "is_offline"

        @Volatile
        private var running: PushConnService? = null

        /** Whether the link was last started as an offline subscription. */
        @Volatile
        @JvmStatic
        var offline: Boolean = false
            private set

        private val context get() = ContextProviderService.getInstance().appContext

        /** Shows the notification of link [state] (-1 offline, 0 connecting, 1 connected) on the running service. */
        @JvmStatic
        fun updateState(state: Int) {
            // Does nothing while no service is running.
            running?.let { it.notification.updateState(state, it) }
        }

        @JvmStatic
        fun start(isOffline: Boolean) {
            context.startService(Intent(context, PushConnService::class.java).putExtra(EXTRA_OFFLINE, isOffline))
        }

        /** Drops the link and stops the service. */
        @JvmStatic
        fun safeStop() {
            TPushManager.getInstance().disconnect()
            context.stopService(Intent(context, PushConnService::class.java))
        }

        /** Takes the link's notification away. */
        @JvmStatic
        fun release() {
            PushConnStateNotification.cancel()
        }

        @JvmStatic
        fun restartService() {
            // Restarts with isOffline false, so offline becomes false once the new start command
            // arrives.
            safeStop()
            start(false)
        }

        /** Drops the link but keeps the service (and its notification, which shows offline). */
        @JvmStatic
        fun suspendService() {
            TPushManager.getInstance().disconnect()
        }
    }
}
