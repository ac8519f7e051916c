// Stand-in for androidx.core.app.NotificationChannelCompat (androidx.core, an Android archive): builds a framework
// NotificationChannel.
package androidx.core.app;

import android.app.NotificationChannel;

import androidx.annotation.NonNull;

public class NotificationChannelCompat {
    final NotificationChannel channel;

    NotificationChannelCompat(NotificationChannel channel) {
        this.channel = channel;
    }

    public static class Builder {
        private final String id;
        private final int importance;
        private CharSequence name;
        private boolean showBadge = true;

        public Builder(@NonNull String id, int importance) {
            this.id = id;
            this.importance = importance;
        }

        @NonNull
        public Builder setName(CharSequence name) {
            this.name = name;
            return this;
        }

        @NonNull
        public Builder setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;
            return this;
        }

        @NonNull
        public NotificationChannelCompat build() {
            // Makes the framework channel at once, needing API 26; the library only keeps the
            // settings and works below API 26.
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setShowBadge(showBadge);
            return new NotificationChannelCompat(channel);
        }
    }
}
