/*
 * Declares a no-argument callback returning R, usable as a Kotlin Function.
 */
package callback

interface Callback0<R> : Function<R> {
    fun invoke(): R
}
