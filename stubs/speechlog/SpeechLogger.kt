// Stand-in for the speech SDK's logger: writes to logcat while enabled.
package speechlog

import android.util.Log

object SpeechLogger {
    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun log(msg: String) {
        if (enabled) Log.i("SpeechRes", msg)
    }
}
