// Stands for the logging SDK's tagged logger: prints each line to logcat under its tag.
package logging

import android.util.Log

class TagLogger(private val tag: String) {
    fun print(msg: String) {
        Log.i(tag, msg)
    }
}
