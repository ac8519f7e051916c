/*
 * Shows an ongoing foreground notification whose custom layout has three tap targets, each opening
 * SplashActivity with an action extra of 1, 2 or 3. startForeground first checks
 * ForegroundCheck.canStart, then makes sure the channel exists, then builds the notification from
 * createBuilder plus createRemoteViews. A single shared instance lives in a static field and is
 * created on first use. It holds the application context and the NotificationManager.
 */
package notification.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.game.bluewhale.recycle.file.activity.SplashActivity;
import com.lihang.R;

import foreground.ForegroundCheck;

public class RecycleNotification {
    public static final String CHANNEL_ID = "recycle file";
    public static final int NOTIFICATION_ID = 2;
    public static final String EXTRA_ACTION = "intent_action";
    /**
     * getInstance is unsynchronized. The first caller's context decides the instance, and contexts
     * passed later are ignored.
     */
    public static RecycleNotification instance;
    public NotificationManager notificationManager;
    public final Context appContext;

    public RecycleNotification(Context context) {
        appContext = context.getApplicationContext();

        // getNotificationManager repeats this lookup if the value here came back null.
        notificationManager = (NotificationManager) appContext.getSystemService(
                Context.NOTIFICATION_SERVICE);
    }

    public static RecycleNotification getInstance(Context context) {
        if (instance == null) {
            instance = new RecycleNotification(context);
        }
        return instance;
    }

    /**
     * The flags come from the caller; createRemoteViews passes FLAG_UPDATE_CURRENT plus a
     * mutability flag.
     */
    public static PendingIntent getPendingIntent(int action, Context context, int flags) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_ACTION, action);
        // The request code is the action, so each action gets its own PendingIntent. With
        // FLAG_UPDATE_CURRENT, a later call for the same action replaces its extras.
        return PendingIntent.getActivity(context, action, intent, flags);
    }

    public final void createChannel(Context context) {
        // Create the NotificationChannel on API 26 and above
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // check if the channel already exists and if not create the channel
        NotificationChannel notificationChannel = getNotificationManager(
                context).getNotificationChannel(CHANNEL_ID);
        // An existing channel is left as is, so changing the name or importance here won't reach
        // devices that already have it.
        if (notificationChannel == null) {
            NotificationChannelCompat channel = new NotificationChannelCompat.Builder(
                    CHANNEL_ID,
                    NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(context.getText(R.string.app_name))
                    .setShowBadge(false)
                    .build();

            NotificationManagerCompat.from(context).createNotificationChannel(channel);
        }
    }

    public final NotificationCompat.Builder createBuilder(Context context) {
        // Below API 26 the channel id is ignored and the priority set here takes effect instead.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(com.game.bluewhale.recycle.file.R.mipmap.ic_launcher)
                .setOnlyAlertOnce(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(null);
    }

    public final NotificationManager getNotificationManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public final Notification buildNotification(Context context) {
        NotificationCompat.Builder builder = createBuilder(context);

        // Ongoing keeps the user from swiping the notification away while the service runs.
        builder.setCustomContentView(createRemoteViews(context))
                .setOngoing(true);

        return builder.build();
    }

    public int addPendingIntentFlags(int oldFlags, boolean mutable) {
        int flags = oldFlags;

        // from API 24 a mutability flag is added: FLAG_MUTABLE above API 30 when requested,
        // FLAG_IMMUTABLE otherwise
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Example: on API 33 with mutable false, the result is oldFlags | FLAG_IMMUTABLE. On
            // API 23 the flags come back unchanged.
            flags = flags | (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && mutable
                    ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE);
        }

        return flags;
    }

    public final RemoteViews createRemoteViews(Context context) {
        int flags = addPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT,
                false);

        // The package name comes from appContext, while the PendingIntents use the context passed
        // in.
        RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(),
                com.game.bluewhale.recycle.file.R.layout.notify_keep_live);


        // Actions 1, 2 and 3 give three request codes and so three separate PendingIntents. Each
        // rebuild refreshes their extras through FLAG_UPDATE_CURRENT.
        remoteViews.setOnClickPendingIntent(com.game.bluewhale.recycle.file.R.id.llPhoto,
                getPendingIntent(1, context, flags));
        remoteViews.setOnClickPendingIntent(com.game.bluewhale.recycle.file.R.id.llVideo,
                getPendingIntent(2, context, flags));
        remoteViews.setOnClickPendingIntent(com.game.bluewhale.recycle.file.R.id.llDocument,
                getPendingIntent(3, context, flags));

        return remoteViews;
    }

    public void startForeground(Service service) {
        // When canStart is false, nothing happens: no channel is created and the service is not
        // moved to the foreground.
        if (ForegroundCheck.canStart(service)){
            createChannel(service);

            // The fixed NOTIFICATION_ID 2 means that calling again replaces the same notification
            // instead of adding another.
            service.startForeground(NOTIFICATION_ID, buildNotification(service));
        }
    }
}
