package wa

/** The answer handle of a JavaScript alert or confirm dialog. */
interface JsResultWrapper
