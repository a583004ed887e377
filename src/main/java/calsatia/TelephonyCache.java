/*
 * Holds one package-visible, non-volatile static TelephonyManager shared by code in this package.
 */
package calsatia;

import android.telephony.TelephonyManager;

/** The TelephonyManager that NetworkOperatorUtil caches on first use. */
final class TelephonyCache {
    static TelephonyManager telephonyManager;

    private TelephonyCache() {
    }
}
