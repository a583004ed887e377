package host

import android.app.Activity

/** The page that hosts the commute blocks. */
interface HostContract {
    interface Host {
        val activity: Activity
    }
}
