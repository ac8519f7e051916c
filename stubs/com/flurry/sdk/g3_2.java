// Stand-in for Flurry Analytics' device-version helper under its obfuscated name: g = whether the
// device runs at least the given API level.
package com.flurry.sdk;

import android.os.Build;

public final class g3_2 {
    public static boolean g(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
