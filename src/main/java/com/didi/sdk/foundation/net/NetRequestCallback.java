/*
 * Both methods receive the request id the sender chose, such as an apiName or a URL.
 */
package com.didi.sdk.foundation.net;

/** Told the parsed reply of a request, or its error. */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T result);

    void onReceiveError(String id, BaseNetResponse response);
}
