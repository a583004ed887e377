/*
 * Keeps one helper per Context key in a map guarded by a synchronized getInstance, which creates a
 * helper on first request and returns the same one afterwards. Each helper owns one Manager whose
 * copy-on-write list holds the observers, so iteration works on a snapshot while observers are
 * added or removed.
 */
package ce0

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/** The app-wide home/company store: one per application context, with its observers. */
class HomeCompanyHelper private constructor() {
    private val manager = Manager()

    fun getManager(): Manager = manager

    class Manager {
        val observers = CopyOnWriteArrayList<HomeCompanyObserver>()

        fun addObserver(observer: HomeCompanyObserver?) {
            // addIfAbsent skips an observer that is already registered, and null is dropped, so
            // the list holds no duplicates and no null.
            if (observer != null) observers.addIfAbsent(observer)
        }

        fun removeObserver(observer: HomeCompanyObserver?) {
            observers.remove(observer)
        }
    }

    companion object {
        private val instances = HashMap<Context, HomeCompanyHelper>()

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): HomeCompanyHelper = instances.getOrPut(context) { HomeCompanyHelper() }
    }
}
