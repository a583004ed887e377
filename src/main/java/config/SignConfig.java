/*
 * Static settings for the sign flow: timeout, retry cap, threshold and amount limit.
 */
package config;

public class SignConfig {
    public static long sessionTimeoutMs = 10 * 60 * 1000;  // 10 min
    public final static int maxRetry = 8;
    public static double riskThreshold = 0;
    public static double limitAmount = 20;
}
