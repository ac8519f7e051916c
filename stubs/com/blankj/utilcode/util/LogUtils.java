// Stand-in for blankj utilcode's LogUtils (o = e, d0 = dTag, p = eTag, N and log = log): writes the
// contents to android.util.Log, a Throwable with its stack trace. l0_2 is the same class under its
// obfuscated name.
package com.blankj.utilcode.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    LogUtils() {
    }

    public static void o(Object... contents) {
        log(Log.ERROR, TAG, contents);
    }

    public static void d0(String tag, Object... contents) {
        log(Log.DEBUG, tag, contents);
    }

    public static void p(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    public static void N(int type, String tag, Object... contents) {
        log(type, tag, contents);
    }

    public static void log(int type, String tag, Object... contents) {
        StringBuilder message = new StringBuilder();
        if (contents != null) {
            for (Object content : contents) {
                if (message.length() > 0) {
                    message.append(' ');
                }
                message.append(content instanceof Throwable
                        ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
            }
        }
        Log.println(type, tag, message.toString());
    }
}
