/*
 * Host declares no members, so implementing it adds nothing beyond the type itself.
 */
package host

/** The page that hosts the commute blocks. */
interface HostContract {
    interface Host
}
