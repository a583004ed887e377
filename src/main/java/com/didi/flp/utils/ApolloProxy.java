/*
 * Process-wide singleton holding two mutable settings groups of the fused-location module, each
 * created once with fixed defaults. The getters return the same objects by reference, so a field
 * changed through one getter is seen by every later caller.
 */
package com.didi.flp.utils;

/** Remote-config values of the fused-location module, with their defaults (checks off). */
public class ApolloProxy {
    private static final ApolloProxy INSTANCE = new ApolloProxy();
    private final NetworkCheckParams networkCheckParams = new NetworkCheckParams();

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    public NetworkCheckParams getNetworkCheckParams() {
        return networkCheckParams;
    }

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    /** The VDR engine's settings: GNSS raw measurements off, fusion version 2, GCJ-02 output. */
    public static class Config {
        public boolean isUseGnss = false;
        /**
         * Fusion version 3 or higher makes VdrFeeds.start wrap the sensor listener in its V3 form;
         * 2 does not.
         */
        public int fusionVersion = 2;
        public boolean is84 = false;
    }

    public static class NetworkCheckParams {
        public boolean enabled = false;
        /**
         * Check interval in milliseconds; 60_000 is one minute.
         */
        public long intervalMs = 60_000;
    }
}
