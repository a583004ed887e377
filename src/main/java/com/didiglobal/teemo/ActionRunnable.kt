/*
 * Wraps a lambda as a Runnable, discarding whatever the lambda returns.
 */
package com.didiglobal.teemo

internal class ActionRunnable(val action: () -> Any) : Runnable {
    override fun run() {
        action()
    }
}
