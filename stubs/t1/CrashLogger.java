// Stand-in for the Facebook SDK's crash-report exception analyzer (obfuscated package t1): a crash
// handed to it is written to the Android log.
package t1;

import android.util.Log;

public final class CrashLogger {
    public static void log(Throwable t) {
        Log.e("CrashLogger", "Crash in SDK code", t);
    }
}
