/*
 * Implementations decide whether link properties, which may be null, pass a test.
 */
package app.ipstack

import android.net.LinkProperties

/** Decides whether a network's link properties qualify for NAT64 mapping. */
interface LinkPropertiesFilter {
    fun matches(properties: LinkProperties?): Boolean
}
