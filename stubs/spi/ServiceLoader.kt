// Stands for the SPI SDK's service loader: the implementations listed for an interface under
// META-INF/services (java.util.ServiceLoader), each created once and then kept (a service is a
// singleton); a listed class that cannot be loaded is skipped.
package spi

import android.util.Log
import java.util.ServiceConfigurationError

class ServiceLoader<S> private constructor(private val services: List<S>) : Iterable<S> {
    override fun iterator(): Iterator<S> = services.iterator()

    /** The first implementation, or null when none is listed. */
    fun get(): S? = services.firstOrNull()

    companion object {
        private val loaded = java.util.concurrent.ConcurrentHashMap<Class<*>, ServiceLoader<*>>()

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <S> load(service: Class<S>): ServiceLoader<S> =
            loaded.getOrPut(service) { find(service) } as ServiceLoader<S>

        private fun <S> find(service: Class<S>): ServiceLoader<S> {
            val found = ArrayList<S>()
            val it = java.util.ServiceLoader.load(service, service.classLoader).iterator()
            while (true) {
                try {
                    if (!it.hasNext()) break
                    found.add(it.next())
                } catch (e: ServiceConfigurationError) {
                    Log.w("ServiceLoader", "skipped a provider of ${service.name}", e)
                }
            }
            return ServiceLoader(found)
        }
    }
}
