// Stands for the hybrid web container's annotation that marks methods exported to the H5 bridge.
package hybrid

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class HybridExport
