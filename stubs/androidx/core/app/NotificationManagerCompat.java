// Stand-in for androidx.core.app.NotificationManagerCompat (androidx.core, an Android archive): hands the call to
// the framework NotificationManager.
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

public class NotificationManagerCompat {
    public static final int IMPORTANCE_LOW = NotificationManager.IMPORTANCE_LOW;
    public static final int IMPORTANCE_MAX = NotificationManager.IMPORTANCE_MAX;

    private final NotificationManager manager;

    private NotificationManagerCompat(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    @NonNull
    public static NotificationManagerCompat from(@NonNull Context context) {
        return new NotificationManagerCompat(context);
    }

    public void createNotificationChannel(@NonNull NotificationChannelCompat channel) {
        // Called on every API level here; androidx does nothing below API 26.
        manager.createNotificationChannel(channel.channel);
    }
}
