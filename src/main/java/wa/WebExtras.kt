/*
 * Supplies one untyped extra value, which FileChooserParams inherits from here.
 */
package wa

interface WebExtras {
    fun getExtra(): Any?
}
