/*
 * Manages two notification channels: a low-importance one for the ongoing service notification and
 * a max-importance one for push messages. The constructor prepares two PendingIntents, one for the
 * media recovery screen and one for a photo scan, plus two reusable builders. createChannels is
 * not called by the constructor and returns this for chaining. On API 26 and above it must run
 * before anything is posted, or the notifications won't show. showPushNotification and
 * showPromptNotification post under the same id, so each replaces the other.
 * startServiceForeground uses a separate id.
 */
package notification.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.activity.MediaRecoverActivity;
import com.game.bluewhale.recycle.file.activity.ScanActivity;
import com.game.bluewhale.recycle.file.utils.VipManager;

import java.util.Random;

import intents.PendingIntentFlags;

public class RestoreNotification {

    public final Context appContext;
    public final NotificationManager notificationManager;
    public final static String RESTORE_MEDIA_CHANNEL_ID = "restore_media_channel";
    public final static String RESTORE_SERVICE_CHANNEL_ID = "restore_service_channel";
    public NotificationCompat.Builder mediaBuilder;
    public NotificationCompat.Builder serviceBuilder;
    public PendingIntent mediaIntent;
    public PendingIntent scanIntent;

    /**
     * Created lazily and without synchronization. The first context passed in decides the
     * instance.
     */
    public static RestoreNotification instance;

    public static RestoreNotification getInstance(Context context) {
        if (instance == null) {
            instance = new RestoreNotification(context);
        }

        return instance;
    }

    public RestoreNotification(Context context) {
        appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(
                Context.NOTIFICATION_SERVICE);

        createNotifications();
    }

    public RestoreNotification createChannels() {
        NotificationManagerCompat.from(appContext).createNotificationChannel(
                new NotificationChannelCompat.Builder(RESTORE_SERVICE_CHANNEL_ID,
                        NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(appContext.getText(R.string.restoreds_protect_service_channel))
                        .build());

        NotificationManagerCompat.from(appContext).createNotificationChannel(
                new NotificationChannelCompat.Builder(RESTORE_MEDIA_CHANNEL_ID,
                        NotificationManagerCompat.IMPORTANCE_MAX)
                        .setName(appContext.getText(R.string.restoreds_protect_push_channel))
                        .build());
        return this;
    }

    public final void createNotifications() {
        Intent intentMediaRecover = new Intent(appContext, MediaRecoverActivity.class);
        intentMediaRecover.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Both PendingIntents share this request code but target different activities. Intents
        // with different components don't match, so the two stay distinct.
        mediaIntent = PendingIntent.getActivity(appContext, R.id.nf_restore_protect,
                intentMediaRecover,
                PendingIntentFlags.add(PendingIntent.FLAG_UPDATE_CURRENT, false));

        Intent intentStartScan = new Intent(appContext, ScanActivity.class);
        // Extras don't take part in intent matching. With FLAG_UPDATE_CURRENT, a later creation of
        // this intent replaces its scan_type instead of making a new PendingIntent.
        intentStartScan.putExtra("scan_type", VipManager.photoType);
        intentStartScan.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        scanIntent = PendingIntent.getActivity(appContext, R.id.nf_restore_protect,
                intentStartScan,
                PendingIntentFlags.add(PendingIntent.FLAG_UPDATE_CURRENT, false));

        // This builder is reused by every push. Content views set on it by one call stay until the
        // next call sets new ones.
        mediaBuilder = new NotificationCompat.Builder(appContext, RESTORE_MEDIA_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_gray)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(mediaIntent)
                .setAutoCancel(true)
                .setOngoing(false)
                .setOnlyAlertOnce(false)
                .setShowWhen(false);

        // Shares mediaIntent, so tapping the service notification opens the same recovery screen
        // as a push.
        serviceBuilder = new NotificationCompat.Builder(appContext, RESTORE_SERVICE_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_gray)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setContentIntent(mediaIntent);
    }

    //push message show image
    public void showPushNotification(String imagePath, int type) {
        RemoteViews bigView;
        RemoteViews smallView;
        // The large layout with an image is used only above API 26 (that is, from 27) and only for
        // type 1 or 2. Otherwise both views use the small layout.
        boolean isLargePush = (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) &&
                (type == 1 || type == 2);
        if (isLargePush) {
            bigView = new RemoteViews(appContext.getPackageName(),
                    R.layout.notif_restore_push_layout);
            // Any exception while loading the bitmap hides the image view, so the big layout is
            // still posted without a picture.
            try {
                Bitmap bitmap = com.bumptech.glide.b_2.E(appContext)
                        .u()
                        .r(imagePath)
                        .B1()
                        .get();

                bigView.setImageViewBitmap(R.id.restore_image, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                bigView.setViewVisibility(R.id.restore_image, View.GONE);
            }
        } else {
            bigView = new RemoteViews(appContext.getPackageName(),
                    R.layout.notif_restore_push_layout_small);

        }
        smallView = new RemoteViews(appContext.getPackageName(),
                R.layout.notif_restore_push_layout_small);

        // Both views get the same button target, icon, title and message. Only their layouts
        // differ.
        bigView.setOnClickPendingIntent(R.id.btn_restore_look, mediaIntent);
        bigView.setImageViewResource(com.lihang.R.id.icon, R.drawable.ic_push_icon);
        bigView.setTextViewText(R.id.notif_title, appContext.getString(com.lihang.R.string.app_name));
        bigView.setTextViewText(R.id.notif_msg,
                appContext.getString(R.string.notifications_file_delete_msg_text));

        smallView.setOnClickPendingIntent(R.id.btn_restore_look, mediaIntent);
        smallView.setImageViewResource(com.lihang.R.id.icon, R.drawable.ic_push_icon);
        smallView.setTextViewText(R.id.notif_title, appContext.getString(com.lihang.R.string.app_name));
        smallView.setTextViewText(R.id.notif_msg,
                appContext.getString(R.string.notifications_file_delete_msg_text));

        Notification notification = mediaBuilder.setCustomContentView(smallView)
                .setCustomBigContentView(bigView)
                .build();

        // Cancelling first removes whatever currently holds this id, whether a push or a prompt,
        // before the new one is posted.
        notificationManager.cancel(R.id.nf_restore_protect);
        notificationManager.notify(R.id.nf_restore_protect, notification);

    }

    //prompt message
    public void showPromptNotification() {
        RemoteViews contentViews = new RemoteViews(appContext.getPackageName(),
                R.layout.notif_restore_push_layout_small);

        contentViews.setOnClickPendingIntent(R.id.btn_restore_look, scanIntent);
        contentViews.setImageViewResource(com.lihang.R.id.icon, R.drawable.ic_push_icon);
        contentViews.setTextViewText(R.id.notif_title, appContext.getString(com.lihang.R.string.app_name));

        // nextInt(2) returns 0 or 1, so each message is picked about half the time.
        if (new Random().nextInt(2) == 0) {
            contentViews.setTextViewText(R.id.notif_msg,
                    appContext.getString(R.string.notifications_push_text1));
        } else {
            contentViews.setTextViewText(R.id.notif_msg,
                    appContext.getString(R.string.notifications_push_text2));
        }

        // A fresh builder is made here instead of reusing mediaBuilder, so a prompt leaves the
        // push builder's views untouched.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext,
                RESTORE_MEDIA_CHANNEL_ID).setSmallIcon(R.drawable.ic_push_gray).setOngoing(false)
                .setOnlyAlertOnce(false)
                .setShowWhen(false)
                .setContentIntent(scanIntent)
                .setCustomContentView(contentViews)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);

        // S is API 31, so the decorated style is applied only from API 32 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }

        notificationManager.cancel(R.id.nf_restore_protect);
        notificationManager.notify(R.id.nf_restore_protect, builder.build());
    }


    public void startServiceForeground(Service service, CharSequence title) {
        // The title is set on the shared serviceBuilder and stays on it for later builds until the
        // next call replaces it.
        service.startForeground(R.id.nf_restore_protect_service, serviceBuilder
                .setContentTitle(title).build());
    }

}
