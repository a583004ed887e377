/*
 * Supplies the user id attached to address requests.
 */
package zd0;

/** Who the address requests are for. */
public interface UserInfoCallback {
    String getUid();
}
