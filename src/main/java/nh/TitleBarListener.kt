/*
 * Callback interface that receives a new title bar height as an Int.
 */
package nh

interface TitleBarListener {
    fun onTitleBarHeightChanged(height: Int)
}
