// Stand-in for Flurry Analytics' logger under its obfuscated name and members: a = logging enabled,
// b = lowest level written; k = error, n = warning, s = warning, q = info, e = debug, i = at a given
// level. Messages go to the Android log.
package com.flurry.sdk;

import android.util.Log;

public final class e2_2 {
    public static boolean a = true;
    public static int b = Log.WARN;

    public static void k(String tag, String message) {
        i(Log.ERROR, tag, message);
    }

    public static void n(String tag, String message) {
        i(Log.WARN, tag, message);
    }

    public static void s(String tag, String message) {
        i(Log.WARN, tag, message);
    }

    public static void q(String tag, String message) {
        i(Log.INFO, tag, message);
    }

    public static void e(String tag, String message) {
        i(Log.DEBUG, tag, message);
    }

    public static void i(int level, String tag, String message) {
        if (a && level >= b) {
            Log.println(level, tag, message);
        }
    }
}
