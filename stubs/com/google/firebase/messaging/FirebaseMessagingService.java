// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService under its obfuscated member names:
// f = handleIntent, s = onNewToken, q = onMessageReceived. An intent started at the service is handed
// to f, which passes a new token (action NEW_TOKEN, extra "token") to s and any other message to q.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Runs f on the main thread, where the library handles intents on a background thread.
            f(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void f(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            s(intent.getStringExtra("token"));
        } else {
            Bundle extras = intent.getExtras();
            q(new RemoteMessage(extras == null ? new Bundle() : extras));
        }
    }

    public void s(String token) {
    }

    public void q(RemoteMessage remoteMessage) {
    }
}
