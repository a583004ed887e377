/*
 * Declares an empty final class with no members of its own.
 */
package misc;

public final class Placeholder {}
