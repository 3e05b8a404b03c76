/*
 * Fixed constants for a release build: the application ID, the build type, the debug flag (off),
 * and the version code and name.
 */
package app.brain;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.alvaza.brain";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
