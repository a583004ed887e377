// Stand-in for the track SDK's preference helper: its own preferences file, and expiry trimming of
// time-stamped queues.
package q40;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.TimestampedModel;

import java.util.Queue;

public final class PrefsHelper {
    public static final String PREFS_NAME = "track_sdk_prefs";

    private PrefsHelper() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    /** Drops the oldest items while they are older than expiryMillis; expiryMillis <= 0 keeps all. */
    public static <T extends TimestampedModel> void trimExpired(Queue<T> queue, long expiryMillis) {
        if (expiryMillis <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        T head;
        while ((head = queue.peek()) != null && now - head.getTimeStamp() > expiryMillis) {
            queue.poll();
        }
    }
}
