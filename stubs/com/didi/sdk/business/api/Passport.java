// Stands for the login SDK (Passport): logged out, with no driver profile, unless a test's own call
// signs in.
package com.didi.sdk.business.api;

public class Passport {
    private static final Passport instance = new Passport();
    private boolean login;
    private String token;
    private int businessId;
    private String carLevel;

    public static Passport getInstance() {
        return instance;
    }

    private final java.util.List<PassportListeners.Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addListener(PassportListeners.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(PassportListeners.Listener listener) {
        listeners.remove(listener);
    }
    public boolean isLogin() {
        return login;
    }

    private String uid;

    /** The signed-in driver's uid; null when logged out. */
    public String getUid() {
        return login ? uid : null;
    }

    /** Sets the uid the host would hand over (a test's own call). */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getCarLevel() {
        return carLevel;
    }

    /** Signs in or out (a test's own call): the session token and driver profile the host would hand over. */
    public void setLogin(boolean login, String token, int businessId, String carLevel) {
        this.login = login;
        this.token = login ? token : null;
        this.businessId = login ? businessId : 0;
        this.carLevel = login ? carLevel : null;
        for (PassportListeners.Listener listener : listeners) {
            listener.onLoginChanged(login);
        }
    }

    /** The signed-in user's state. */
    public static class UserInfo {
        public final boolean isLogin;

        UserInfo(boolean isLogin) {
            this.isLogin = isLogin;
        }
    }

    private int retryLimit;
    private String fallbackCityId;

    public UserInfo getUserInfo() {
        return new UserInfo(login);
    }

    /** How many times the city id may be looked up again; 0 unless the host sets it. */
    public int getRetryLimit() {
        return retryLimit;
    }

    /** The city id the host falls back to; null unless set. */
    public String getFallbackCityId() {
        return fallbackCityId;
    }

    /** The host's city-lookup settings (a test's own call). */
    public void setCityLookup(int retryLimit, String fallbackCityId) {
        this.retryLimit = retryLimit;
        this.fallbackCityId = fallbackCityId;
    }
}
