/*
 * Two callbacks: one when loading begins, and one when it finishes, with the view.
 */
package delegate

import ra.HybridView

/** Page load-state listener, kept in a HybridView's extra "webDelegate". */
interface WebDelegate {
    fun onLoading()
    fun onLoaded(view: HybridView?)
}
