/*
 * Defines a one-value callback for type T that also extends WebExtras.
 */
package wa

interface WebValueCallback<T> : WebExtras {
    fun onReceiveValue(value: T)
}
