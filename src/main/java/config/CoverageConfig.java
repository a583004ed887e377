/*
 * A mutable static string, so any code can change it.
 */
package config;

/** The class coverage report's format version. */
public class CoverageConfig {
    public static String version = "1";
}
