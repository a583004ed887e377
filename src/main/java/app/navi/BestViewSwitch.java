/*
 * Holds two flags. It is active only when enabled and the vision level check both hold.
 */
package app.navi;

import navigation.NaviOptions;

public final class BestViewSwitch {
    public boolean enabled = true;
    public boolean visionOk = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return enabled && visionOk;
    }

    public void updateVision(NaviOptions naviInfo) {
        // For example, a level of 1.38 passes this check and 1.37 fails it.
        visionOk = naviInfo.level >= 1.38f;
    }
}
