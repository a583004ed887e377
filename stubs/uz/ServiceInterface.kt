// Stand-in for the component framework's annotation that marks an interface as an SPI service.
package uz

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ServiceInterface
