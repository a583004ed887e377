/*
 * Declares an empty final class with no fields or methods.
 */
package norsaro;

public final class Logs {}
