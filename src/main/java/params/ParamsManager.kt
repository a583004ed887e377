/*
 * Holds the current page number, starting at 1 and changed only through setPage.
 */
package params

/** Keeps the current page of the message list. */
class ParamsManager {
    var currentPage: Int = 1
        private set

    fun setPage(page: Int) {
        currentPage = page
    }
}
