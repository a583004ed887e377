/*
 * A final class with no members; it can't be subclassed.
 */
package app.push;

public final class PushHelper {
}
