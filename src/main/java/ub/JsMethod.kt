package ub

/** Marks a method exported to JS under each of the given names. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class JsMethod(val value: Array<String>)
