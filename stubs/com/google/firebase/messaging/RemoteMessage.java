// Stand-in for Firebase Cloud Messaging's RemoteMessage, read from the message's bundle: getFrom =
// "from", getData = the other string entries outside the "google."/"gcm." namespaces, d() =
// getNotification (present when the bundle has "gcm.n.title"), whose a() is its title.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from")
                    && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification d() {
        String title = bundle.getString("gcm.n.title");
        return title == null ? null : new Notification(title);
    }

    public static class Notification {
        private final String title;

        Notification(String title) {
            this.title = title;
        }

        public String a() {
            return title;
        }
    }
}
