package navigation;

/** A route that navigation can follow. */
public interface NavRoute {
}
