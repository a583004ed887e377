/*
 * Declares a single operation that runs a component with an optional callback, both defaulting to
 * null.
 */
package s40

import r40.Component

interface ComponentExecutor {
    fun execute(
        component: Component? = null,
        callback: Component.Callback? = null
    )
}
