package com.didi.sdk.foundation.net

/** A request callback: told the error reply, or the parsed reply. */
interface fortyninenoidkfrnl<T> {
    fun fortyninejhypcpl(id: String?, response: BaseNetResponse?)
    fun fortyninejhypcpl(id: String?, result: T)
}
