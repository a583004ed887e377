/*
 * Wraps one private SharedPreferences file, named by prefsName, behind a lazily created
 * process-wide instance. Each static getter and setter goes through getInstance and reads or
 * writes one of two keys: a last-modify string used for fetching config, and the time of the first
 * camera-permission request. Writes use apply, so they are queued asynchronously instead of being
 * committed before the method returns.
 */
package report;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPrefs {

    public static final String prefsName = "key_report";
    public static final String fetchConfigLastModifyKey = "fetch_config_last_modify";
    public static final String firstTimeCamPermKey = "first_time_request_cam_per";
    public static ReportPrefs preferences;

    public final SharedPreferences prefs;

    public ReportPrefs(final Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Only the Context from the first call is used to build the instance, and later contexts are
     * ignored. The method already locks the class object, so the inner block on ReportPrefs.class
     * re-enters the same lock.
     */
    public static synchronized ReportPrefs getInstance(final Context context) {
        if (preferences == null) {
            synchronized (ReportPrefs.class) {
                if (preferences == null) {
                    preferences = new ReportPrefs(context);
                }
            }
        }
        return preferences;
    }

    public static String getFetchConfigLastModify(Context context) {
        // Returns "" when nothing has been stored yet.
        return getInstance(context).prefs.getString(fetchConfigLastModifyKey, "");
    }

    public static void setFetchConfigLastModify(Context context, String lastModify) {
        getInstance(context).prefs.edit().putString(fetchConfigLastModifyKey, lastModify).apply();
    }

    public static long getFirstTimeRequestCamPerTime(Context context) {
        // Returns 0L when the time has never been recorded.
        return getInstance(context).prefs.getLong(firstTimeCamPermKey, 0L);
    }

    public static void setFirstTimeCamPermTime(Context context, long time) {
        getInstance(context).prefs.edit().putLong(firstTimeCamPermKey, time).apply();
    }
}
