/*
 * Plain holder of per-route highlighted, priority and type fields, plus four flag constants
 * numbered 1 to 4.
 */
package app.navi;

public class RouteFlags {
    public static final int FLAG_LOCKED = 4;
    public static final int FLAG_MIXED = 3;
    public static final int FLAG_NORMAL = 1;
    public static final int FLAG_SPECIAL = 2;
    public boolean highlighted;
    public int priority;
    public int type;
}
