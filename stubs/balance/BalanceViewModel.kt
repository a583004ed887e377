// Stands for the coverage SDK's full class-list tracker: keeps the last class list in memory and logs its size.
package balance

import android.util.Log

object BalanceViewModel {
    @JvmStatic
    var lastClasses: List<String> = emptyList()
        private set

    @JvmStatic
    fun trackClasses(classes: List<String>) {
        lastClasses = ArrayList(classes)
        Log.d("BalanceViewModel", "tracked ${classes.size} classes")
    }
}
