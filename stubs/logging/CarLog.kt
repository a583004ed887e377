// Stands for the SDK logging library's debug log: writes to logcat.
package logging

import android.util.Log

class CarLog private constructor() {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    companion object {
        private val instance = CarLog()

        @JvmStatic
        fun getInstance(): CarLog = instance
    }
}
