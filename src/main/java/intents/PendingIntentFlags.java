/*
 * Adds the mutability flag that newer Android versions require on PendingIntents to a caller's
 * flags.
 */
package intents;

import android.app.PendingIntent;
import android.os.Build;

public class PendingIntentFlags {

    /**
     * From API 24 adds a mutability flag: FLAG_MUTABLE above API 30 when mutable is asked for,
     * FLAG_IMMUTABLE otherwise.
     */
    public static int add(int flags, boolean mutable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For example, on API 31 with mutable set, FLAG_UPDATE_CURRENT gains FLAG_MUTABLE; on
            // API 30 it gains FLAG_IMMUTABLE whatever mutable is.
            flags = flags | (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && mutable
                    ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE);
        }
        return flags;
    }
}
