// Stand-in for androidx.core.content.ContextCompat (androidx.core, an Android archive): hands each call to the
// framework Context.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ContextCompat {
    public static int getColor(@NonNull Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void startForegroundService(@NonNull Context context, @NonNull Intent intent) {
        // Always the API 26 method here; androidx calls startService on older releases.
        context.startForegroundService(intent);
    }
}
