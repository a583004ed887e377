/*
 * Source-only repeatable annotation for classes and properties, pairing a type argument with a
 * Converter bound to it.
 */
package app.meta

@Retention(AnnotationRetention.SOURCE)
@Repeatable
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class Marker<T, P : Converter<in T>>
