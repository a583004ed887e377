// Stand-in for the POI SDK's opt-in marker for its experimental parameter API.
package experimental

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ExperimentalParamApi
