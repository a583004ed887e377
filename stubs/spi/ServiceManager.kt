// Stands for the SPI SDK's service manager: the first implementation listed for an interface under
// META-INF/services, or null.
package spi

object ServiceManager {
    class Entry<S>(val service: S?)

    @JvmStatic
    fun <S> load(service: Class<S>): Entry<S> = Entry(ServiceLoader.load(service).get())
}
