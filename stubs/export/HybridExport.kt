// Stand-in for the hybrid container's annotation that marks methods exported to the H5 bridge.
package export

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class HybridExport
