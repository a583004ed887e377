/*
 * RouteSearcher itself has no members. SearchCallback has a start hook and a result hook that
 * carries routes, an error string and an untyped extra.
 */
package navigation;

import java.util.ArrayList;

/** Searches routes; the callback hears the start and the result. */
public interface RouteSearcher {
    interface SearchCallback {
        void onStart();

        void onResult(ArrayList<NavRoute> routes, String error, Object extra);
    }
}
