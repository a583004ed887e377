package params

/** One message-list request: the tab, the refresh type (0 replace, 1 append, 2 cache fallback) and the page. */
data class Params(val tabType: Int, val refreshType: Int, val pageNumber: Int)
