/*
 * level is a public mutable float with no setter logic; it reads 0 until something sets it.
 */
package navigation;

/** Options of the navigation view; level is the current vision level. */
public class NaviOptions {
    public float level;
}
