/*
 * Reads density from the display metrics: it is 1.0 at 160 dpi, so 2.0 at 320 dpi.
 */
package com.didi.sdk.util;

import android.content.Context;

/** Display helpers. */
public final class DisplayUtils {
    /** Pixels per dp of the device screen. */
    public static float getDevicePixelRatio(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
