package app.poi.param

/** Marks the POI parameter interfaces and their members. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class AutoTypeDefCompare
