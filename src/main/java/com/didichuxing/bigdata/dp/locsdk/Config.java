/*
 * Holds process-wide flags: isTestEnv reads testEnv on each call, while pingUrl reads the
 * locsdk.ping.url system property once, when the class loads.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class Config {
    /** Set for an in-house test build; a release build is not one. */
    public static boolean testEnv = false;

    /** The connectivity probe's address (a 204 page); a setting, on this machine unless set. */
    public static String pingUrl = System.getProperty("locsdk.ping.url", "http://localhost:8204/generate_204");

    public static boolean isTestEnv() {
        return testEnv;
    }
}
