/*
 * Compile-time build constants for the collector library. VERSION_NAME is written as sdkversion
 * into each usage record that SafeCollector.reportUsage builds, and the deprecated legacy name
 * holds the same package string.
 */
package calsatia;

public final class SafeCollectorConfig {

  public static final String PACKAGE_NAME = "com.didichuxing.security.safecollector";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  /** Deprecated. Same value as {@link #PACKAGE_NAME}. */

  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.didichuxing.security.safecollector";

  public static final String EMPTY_VALUE = "";

  public static final String VERSION_NAME = "1.0.35";

  public static final int VERSION_CODE = 1;
}
