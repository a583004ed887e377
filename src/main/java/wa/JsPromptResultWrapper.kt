package wa

/** The answer handle of a JavaScript prompt dialog. */
interface JsPromptResultWrapper
