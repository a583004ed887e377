// Stands for the login SDK's passport manager: logged out (no uid) unless a test's own call signs in.
package com.didi.sdk.foundation.passport;

public class PassportManager {
    private static final PassportManager instance = new PassportManager();
    private String uid;

    public static PassportManager getInstance() {
        return instance;
    }

    public String getUid() {
        return uid;
    }

    /** A test's own sign-in: the uid of the signed-in driver, or null to sign out. */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
