/*
 * Subtype of Callable that declares no members of its own.
 */
package mt

import java.util.concurrent.Callable

interface ResultCallable<T> : Callable<T>
