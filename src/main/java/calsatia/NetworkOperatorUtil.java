/*
 * Reads mobile network operator details from the TelephonyManager system service: the numeric
 * operator string, its split into MCC and MNC, and the operator name. Any failure yields an empty
 * string. Only getOperatorName reuses a TelephonyManager cached in TelephonyCache; the other
 * methods look the service up on each call.
 */
package calsatia;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.peltelin.driver.util.SystemServiceUtils;

public final class NetworkOperatorUtil {
    public volatile static boolean operatorReady;
    public volatile static boolean simReady;

    public static String getMcc(Context context) {
        try {
            String networkOperator = ((TelephonyManager) SystemServiceUtils
                    .getSystemService(context, Context.TELEPHONY_SERVICE)).getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator)) {
                // The operator string is MCC followed by MNC, so the first three characters are
                // the MCC, e.g. 46000 gives 460; a shorter string throws and falls through to the
                // empty result.
                return networkOperator.substring(0, 3);
            }
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getMnc(Context context) {
        try {
            String networkOperator = ((TelephonyManager) SystemServiceUtils
                    .getSystemService(context, Context.TELEPHONY_SERVICE)).getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator)) {
                // Everything after the three MCC digits is the MNC, e.g. 46000 gives 00.
                return networkOperator.substring(3);
            }
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getOperatorName(Context context) {
        try {
            // Fills the shared cache on first use so later calls skip the service lookup.
            if (TelephonyCache.telephonyManager == null) {
                TelephonyCache.telephonyManager = (TelephonyManager) SystemServiceUtils
                        .getSystemService(context, Context.TELEPHONY_SERVICE);
            }
            return TelephonyCache.telephonyManager.getNetworkOperatorName();
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getOperator(Context context) {
        try {
            return ((TelephonyManager) SystemServiceUtils.getSystemService(context,
                    Context.TELEPHONY_SERVICE)).getNetworkOperator();
        } catch (Throwable e) {
        }
        return "";
    }
}
