/*
 * Declares no members, so it only has the implicit public constructor.
 */
package tf0;

public final class Utils {
}
