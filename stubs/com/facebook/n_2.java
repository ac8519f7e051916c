// Stand-in for the Facebook SDK's FacebookSdk under its obfuscated name and members:
// S = setAutoLogAppEventsEnabled, l = getAutoLogAppEventsEnabled (on unless turned off).
package com.facebook;

public final class n_2 {
    private static volatile boolean autoLogAppEventsEnabled = true;

    /**
     * The setting is kept in memory only, while the SDK also stores it on the device.
     */
    public static void S(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static boolean l() {
        return autoLogAppEventsEnabled;
    }
}
