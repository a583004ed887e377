/*
 * Callback for reporting a changed count as a single integer.
 */
package map.poi

interface CountListener {
    fun onCountChanged(count: Int)
}
