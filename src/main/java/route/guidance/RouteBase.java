/*
 * Shared sequence number and step key, empty by default, for RouteIo route parts.
 */
package route.guidance;

import codec.RouteIo;

/** A route part with its sequence number and key. */
public abstract class RouteBase implements RouteIo {
    public int sequence;
    public String stepKey = "";
}
