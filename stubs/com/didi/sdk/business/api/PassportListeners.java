// Stands for the login SDK's (Passport) listener contracts.
package com.didi.sdk.business.api;

public final class PassportListeners {
    /** Told when the driver signs in or out. */
    public interface Listener {
        void onLoginChanged(boolean login);
    }
}
