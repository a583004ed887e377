/*
 * Callback contract whose implementers receive the new boolean value each time a flag's state
 * changes.
 */
package navigation;

public interface FlagListener {

    void onFlagChanged(boolean state);
}
