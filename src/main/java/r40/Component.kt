/*
 * Declares no members; the nested Callback is also an empty marker type.
 */
package r40

/** A unit of work that a ComponentExecutor runs. */
interface Component {
    interface Callback
}
