/*
 * Declares a single no-argument, no-result action to execute.
 */
package rallator

interface SecurityCallAction {

    fun execute()
}
