// Stand-in for the network SDK's NAT64 prefix detector: reads the prefix that the system found for
// the link (LinkProperties.getNat64Prefix, API 30+); no DNS probing.
package com.didiglobal.teemo.ipstack;

import android.net.IpPrefix;
import android.net.LinkProperties;
import android.os.Build;

public class Nat64PrefixUtil {
    private String prefix;
    private String error;

    /** Detects a NAT64 prefix on the link; true when one was found. */
    public boolean detect(LinkProperties properties) {
        prefix = null;
        error = null;
        if (properties == null) {
            error = "no link properties";
            return false;
        }
        if (Build.VERSION.SDK_INT < 30) {
            error = "nat64 prefix needs api 30";
            return false;
        }
        IpPrefix ipPrefix = properties.getNat64Prefix();
        if (ipPrefix == null) {
            error = "no nat64 prefix";
            return false;
        }
        String text = ipPrefix.getAddress().getHostAddress();
        // The compressed form ends in "::" for a /96 prefix, e.g. 64:ff9b::
        text = text.replaceAll("(^|:)0(:0)*:0$", "::").replaceAll(":::", "::");
        prefix = text.endsWith("::") ? text : text + ":";
        return true;
    }

    /** The detected prefix, ending in "::"; null when none. */
    public String getPrefix() {
        return prefix;
    }

    /** Why detection failed; null when it did not. */
    public String getError() {
        return error;
    }
}
