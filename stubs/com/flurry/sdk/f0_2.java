// Stand-in for Flurry Analytics' context holder under its obfuscated name: b = keep the app's context.
package com.flurry.sdk;

import android.content.Context;

public final class f0_2 {
    public static Context a;

    public static void b(Context context) {
        a = context.getApplicationContext();
    }
}
