/*
 * Compile-time build constants for the challenge library: package name, release build type with
 * DEBUG false, and version name and code. The deprecated legacy name holds the same package
 * string.
 */
package s20;

public final class ChallengeConfig {

  public static final String PACKAGE_NAME = "com.didichuxing.security.challenge";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  /** Deprecated. Same value as {@link #PACKAGE_NAME}. */

  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.didichuxing.security.challenge";

  public static final String EMPTY_VALUE = "";

  public static final String VERSION_NAME = "1.0.30";

  public static final int VERSION_CODE = 1;
}
