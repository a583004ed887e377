/*
 * An empty final class with no members, so it cannot be subclassed.
 */
package app.config;

public final class MarkerThirteen {
}
