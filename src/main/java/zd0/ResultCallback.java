/*
 * Delivers either a typed result or an IOException for each request.
 */
package zd0;

import java.io.IOException;

/** The reply of an address request: a result, or the failure (null when the server refused). */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(IOException e);
}
