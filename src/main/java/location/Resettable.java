/*
 * Contract for objects that can clear their state through reset().
 */
package location;

public interface Resettable {
    void reset();
}
