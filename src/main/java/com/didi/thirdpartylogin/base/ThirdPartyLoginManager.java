/*
 * Static registry and hub for login channels: it holds the channel list, the one-key login and the
 * log and track listeners in public static fields shared by every caller. addThirdPartyLogin
 * creates the list lazily, filterEnabledLogins swaps it for a new list of enabled entries, and
 * findLogin and hasEnabledLogin check isEnabled again on each read. log forwards non-empty text to
 * the log listener, and reportTrack queues tracking events on a single background thread.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThirdPartyLoginManager {
    /**
     * A single worker runs tasks one at a time in submission order, so events reach the listener
     * in the order reportTrack queued them.
     */
    private static final ExecutorService trackExecutor = Executors.newSingleThreadExecutor();
    public static ThirdPartyLoginTrackListener trackListener;
    public static AbsOneKeyLogin oneKeyLogin;
    /**
     * Null until the first add; getThirdPartyLogins returns this same list, so a caller that
     * changes it changes the registry.
     */
    public static List<AbsThirdPartyLoginBase> thirdPartyLogins;
    public static ThirdPartyLoginLogListener logListener;

    public static void log(String msg) {
        // With no listener set, messages are discarded.
        if (logListener != null && !TextUtils.isEmpty(msg)) {
            logListener.onLog(msg);
        }
    }

    @Deprecated
    public static void setLoginName(AbsThirdPartyLoginBase login, String loginName) {
    }

    @Deprecated
    public static void reportEvent(String eventName, AbsThirdPartyLoginBase login) {
        // Unlike reportTrack, onReport runs synchronously on the caller's thread.
        if (trackListener != null && login != null && !TextUtils.isEmpty(eventName)) {
            trackListener.onReport(eventName, login);
        }
    }

    public static void addThirdPartyLogin(AbsThirdPartyLoginBase login) {
        if (login == null) {
            log("addThirdPartyLogin is null ");
            return;
        }
        // Duplicates are not checked, so adding one instance twice lists it twice.
        if (thirdPartyLogins == null) {
            thirdPartyLogins = new ArrayList<>();
        }
        log("addThirdPartyLogin :" + login.getName());
        thirdPartyLogins.add(login);
    }

    public static List<AbsThirdPartyLoginBase> getThirdPartyLogins() {
        return thirdPartyLogins;
    }

    public static void removeThirdPartyLogin(AbsThirdPartyLoginBase login) {
        if (thirdPartyLogins == null) return;
        // List.remove uses equals and drops only the first match.
        thirdPartyLogins.remove(login);
    }

    public static void setTrackListener(ThirdPartyLoginTrackListener listener) {
        trackListener = listener;
    }

    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }

    public static void setOneKeyLogin(AbsOneKeyLogin login) {
        oneKeyLogin = login;
    }

    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }

    public static void reportTrack(final AbsThirdPartyLoginBase w, final String eventName, final String extra, final Map<String, Object> params) {
        final ThirdPartyLoginTrackListener listener = trackListener;
        if (listener != null && w != null && !TextUtils.isEmpty(eventName)) {
            // Runs on one shared background thread, so track listeners must tolerate calls
            // off the caller's thread. onTrack always precedes onEvent, and both go to the
            // listener set at the call and get the same params map.
            trackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onTrack(w, eventName, extra, params);
                    listener.onEvent(w, eventName, params);
                }
            });
        }
    }

    /**
     * Builds a new list instead of removing in place: [A enabled, B disabled] becomes [A]. A null
     * or empty list is left as it is, and lists fetched earlier keep their old contents.
     */
    public static void filterEnabledLogins() {
        if (thirdPartyLogins != null && thirdPartyLogins.size() > 0) {
            List<AbsThirdPartyLoginBase> logins = new ArrayList<>();
            for (AbsThirdPartyLoginBase login : getThirdPartyLogins()) {
                if (login.isEnabled()) {
                    logins.add(login);
                }
            }
            thirdPartyLogins = logins;
        }
    }

    /**
     * A null argument is ignored, so this setter cannot clear a listener once set.
     */
    public static void setLogListener(ThirdPartyLoginLogListener listener) {
        if (listener != null) {
            logListener = listener;
        }
    }

    /**
     * Returns the first entry in insertion order whose getName equals name and which is enabled; a
     * disabled entry with that name is skipped, so a later enabled one can match.
     */
    public static AbsThirdPartyLoginBase findLogin(String name) {
        if (TextUtils.isEmpty(name) || thirdPartyLogins == null) return null;
        for (AbsThirdPartyLoginBase login : thirdPartyLogins) {
            if (name.equals(login.getName()) && login.isEnabled()) {
                return login;
            }
        }
        return null;
    }

    /**
     * A null or empty list, or one whose entries are all disabled, gives false.
     */
    public static boolean hasEnabledLogin() {
        if (thirdPartyLogins == null) return false;
        for (AbsThirdPartyLoginBase login : thirdPartyLogins) {
            if (login.isEnabled()) {
                return true;
            }
        }
        return false;
    }
}
