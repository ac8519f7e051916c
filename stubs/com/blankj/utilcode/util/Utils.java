// Stand-in for blankj utilcode's Utils: the application the other utilcode stand-ins work in (the
// process's current Application, so no init call is needed).
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

public final class Utils {
    private Utils() {
    }

    public static Application getApp() {
        return ActivityThread.currentApplication();
    }
}
