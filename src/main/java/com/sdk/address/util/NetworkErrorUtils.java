/*
 * Decides whether a failure is a network error by looking only at its direct cause and searching
 * that cause's text for three network exception class names.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtils {

    public static boolean isNetworkError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        // A throwable with no cause returns false even if it is itself a ConnectException;
        // AddressUtils.isNetworkException checks that case instead.
        Throwable cause = throwable.getCause();
        if (cause == null) {
            return false;
        }

        // toString holds the class name followed by the message, so a match inside the message
        // text also counts.
        String causeMessage = cause.toString();
        if (TextUtils.isEmpty(causeMessage)) {
            return false;
        }

        // matches the cause by the network exception class names
        if (causeMessage.contains("ConnectException")) {
            return true;
        } else if (causeMessage.contains("SocketTimeoutException")) {
            return true;
        } else if (causeMessage.contains("UnknownHostException")) {
            return true;
        }

        return false;
    }
}
