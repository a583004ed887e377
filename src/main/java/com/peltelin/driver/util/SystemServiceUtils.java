/*
 * Static wrappers that guard against null around service lookup and InetAddress text forms; a null
 * argument yields null rather than an exception.
 */
package com.peltelin.driver.util;

import android.content.Context;

/** Looks up a system service; null when the context is null or the service is absent. */
public final class SystemServiceUtils {
    private SystemServiceUtils() {
    }

    public static Object getSystemService(Context context, String name) {
        return context == null ? null : context.getSystemService(name);
    }

    /** The textual form of an address; null for a null address. */
    public static String toAddressString(java.net.InetAddress address) {
        // getHostAddress gives the literal form, with no lookup.
        return address == null ? null : address.getHostAddress();
    }

    /** The host name the address already holds (no reverse lookup); null when it holds none. */
    public static String getCachedHostName(java.net.InetAddress address) {
        if (address == null) {
            return null;
        }
        String text = address.toString();
        int slash = text.indexOf('/');
        // InetAddress.toString gives the host name, a slash, then the literal. With no host name
        // the slash comes first at index 0, so null is returned.
        return slash > 0 ? text.substring(0, slash) : null;
    }
}
