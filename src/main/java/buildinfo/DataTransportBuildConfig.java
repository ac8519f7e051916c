/*
 * Compile-time constants for the data transport library: a release build with debugging off, plus
 * its package name and version string.
 */
package buildinfo;

public final class DataTransportBuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.google.firebase.datatransport";
  public static final String VERSION_NAME = "18.1.7";
}
