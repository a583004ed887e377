// Stand-in for the location SDK's output logger: writes each rejected location to logcat.
package logging

import android.util.Log
import com.didichuxing.bigdata.dp.locsdk.common.DLocation

object OutputLogger {
    @JvmStatic
    fun log(tag: String, location: DLocation) {
        Log.i("OutputLogger", "$tag $location")
    }
}
