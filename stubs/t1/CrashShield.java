// Stand-in for the Facebook SDK's instrument data of a crash-shield report (obfuscated package t1): a
// report of a caught crash; record() writes it to the Android log, as no report server is reachable.
package t1;

import android.util.Log;

public final class CrashShield {
    private final Throwable throwable;
    private final CrashShieldType type;

    public CrashShield(Throwable throwable, CrashShieldType type) {
        this.throwable = throwable;
        this.type = type;
    }

    public void record() {
        Log.w("CrashShield", "Report " + type, throwable);
    }

    public enum CrashShieldType {
        CrashShield
    }
}
