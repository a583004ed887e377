package com.didi.sdk.business.core.carstatus

/** Told the result of an intercepted start-off or end-off. */
interface Callback
