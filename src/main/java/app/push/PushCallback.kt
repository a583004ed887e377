package app.push

/** Told the outcome of push requests. */
interface PushCallback
