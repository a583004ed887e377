/*
 * Listener contract for a detection screen's outcome; the activity passed in may be null.
 */
package wg

import android.app.Activity

/** Events of a launched detection screen. */
interface ActivityEvents {
    interface Listener {
        fun onSuccess(activity: Activity?)

        fun onFailure(activity: Activity?)
    }
}
