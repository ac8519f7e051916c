/*
 * Compile-time constants for the remote config library: a release build with debugging off, plus
 * its package name and version string.
 */
package remoteconfig;

public final class RemoteConfigBuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.google.firebase.remoteconfig";
  public static final String VERSION_NAME = "21.4.0";
}
