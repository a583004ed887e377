/*
 * Gives a random UUID per install, generated on first use and stored in private preferences;
 * clearing app data yields a new one.
 */
package calsatia;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/** An id of this install of the app: made once, then kept in the app's preferences. */
public class AppUniIdUtil {
    /**
     * synchronized so concurrent first calls cannot save two different ids.
     */
    public static synchronized String getAppUniId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app_uni_id", Context.MODE_PRIVATE);
        String id = sp.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("id", id).apply();
        }
        return id;
    }
}
