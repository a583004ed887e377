/*
 * Holds build settings as compile-time constants. The compiler copies them into the code that uses
 * them, so changing one means recompiling every user.
 */
package app.config;

public final class BuildConstants {
  // Build configuration values
  public static final String PROTOBUF_PACKAGE_NAME = "com.example.sdk.foundation.protobuf";
  public static final boolean DEBUG = false;
  public static final String CHANNEL = "hh";
  public static final String BUILD_TYPE = "release";

  public static final String KEY_PREFIX = "kf";
}
