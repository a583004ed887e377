/*
 * A navigation panel exposes its main view as an untyped object.
 */
package app.nav.view;

/** A panel of the navigation screen, shown over its main view. */
public interface PanelView<T> {
    Object getMainView();
}
