// Stand-in for androidx.core.app.NotificationCompat (androidx.core, an Android archive): its Builder fills a
// framework Notification.Builder for the channel and build() gives the framework Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = Notification.PRIORITY_DEFAULT;
    public static final int PRIORITY_HIGH = Notification.PRIORITY_HIGH;

    /**
     * Empty here and not a Style subclass, unlike androidx, where it extends
     * NotificationCompat.Style.
     */
    public static class DecoratedCustomViewStyle {
    }

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(@NonNull Context context, @NonNull String channelId) {
            // Uses the framework constructor that takes a channel id, which exists only from API
            // 26, whereas androidx also works on older releases.
            builder = new Notification.Builder(context, channelId);
        }

        @NonNull
        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        @NonNull
        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        @NonNull
        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        @NonNull
        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        @NonNull
        public Builder setCustomContentView(RemoteViews contentView) {
            builder.setCustomContentView(contentView);
            return this;
        }

        @NonNull
        public Builder setCustomBigContentView(RemoteViews contentView) {
            builder.setCustomBigContentView(contentView);
            return this;
        }

        @NonNull
        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        @NonNull
        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        @NonNull
        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        @NonNull
        public Builder setShowWhen(boolean show) {
            builder.setShowWhen(show);
            return this;
        }

        @NonNull
        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        @NonNull
        public Builder setStyle(DecoratedCustomViewStyle style) {
            // The argument is ignored: a new framework DecoratedCustomViewStyle is set every time.
            builder.setStyle(new Notification.DecoratedCustomViewStyle());
            return this;
        }

        @NonNull
        public Notification build() {
            return builder.build();
        }
    }
}
