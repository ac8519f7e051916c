// Stand-in for blankj utilcode's ProcessUtils under its obfuscated name (g = isMainProcess): true
// when this process is the application's main process (named after its package).
package com.blankj.utilcode.util;

import android.app.Application;

public final class f1_2 {
    private f1_2() {
    }

    public static boolean g() {
        return Utils.getApp().getPackageName().equals(Application.getProcessName());
    }
}
