// Stands for the host's request environment: the API host comes from the setting "driver.api.host"
// (a system property) and is this machine by default; the token is the signed-in session's.
package com.didi.sdk.business.api;

public class ReqEnv {
    private static final ReqEnv instance = new ReqEnv();

    public static ReqEnv getInstance() {
        return instance;
    }

    public String getHost() {
        return System.getProperty("driver.api.host", "http://localhost:8080");
    }

    public String getToken() {
        String token = Passport.getInstance().getToken();
        return token != null ? token : "";
    }

    /** The invite host: the setting "driver.invite.host", this machine by default. */
    public String getInviteHost() {
        return System.getProperty("driver.invite.host", "http://localhost:8080");
    }

    /** The payment host: the setting "driver.pay.host", this machine by default. */
    public String getPayHost() {
        return System.getProperty("driver.pay.host", "http://localhost:8080");
    }

    /** The server environment the app talks to: the setting "driver.api.env", "online" by default. */
    public String getEnvValue() {
        return System.getProperty("driver.api.env", "online");
    }
}
