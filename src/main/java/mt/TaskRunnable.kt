/*
 * Subtype of Runnable that declares no members of its own.
 */
package mt

interface TaskRunnable : Runnable
