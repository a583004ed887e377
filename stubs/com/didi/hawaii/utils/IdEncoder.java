// Stand-in for the navigation SDK's id encoder: the encoding is the SDK's own, so this passes the id through.
package com.didi.hawaii.utils;

public final class IdEncoder {
    public static String encode(String id) {
        return id;
    }
}
