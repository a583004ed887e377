// Stands for the SPI framework's lookup: every implementation listed under META-INF/services.
package tz

object Services {
    @JvmStatic
    fun <T> loadAll(service: Class<T>): Iterable<T> = spi.ServiceLoader.load(service)
}
