// Stand-in for blankj utilcode's ThreadUtils under its obfuscated name (t0 =
// runOnUiThreadDelayed): posts the runnable to the main looper after the delay.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public final class x1_2 {
    private x1_2() {
    }

    public static void t0(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
