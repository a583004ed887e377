/*
 * Decides, per DeviceInfoNameEnum key, whether that device information may be collected.
 */
package calsatia;

import com.didichuxing.security.safecollector.DeviceInfoNameEnum;

public interface DeviceInfoFilter {
    boolean isCollectable(DeviceInfoNameEnum key);
}
