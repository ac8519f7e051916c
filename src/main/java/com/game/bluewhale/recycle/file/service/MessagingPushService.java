/*
 * Firebase Cloud Messaging service. On creation it requests the current registration token
 * asynchronously. The overridden s and q receive a token and a RemoteMessage, and f passes its
 * intent straight to the superclass. q reads the sender, data map and d() of each message, but
 * nothing it reads is stored or forwarded.
 */
package com.game.bluewhale.recycle.file.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

public class MessagingPushService extends FirebaseMessagingService {
    /**
     * Holds the fully qualified class name. It is computed once at class load, and getClassName
     * returns this same string.
     */
    public static final String CLASS_NAME = MessagingPushService.class.getName();

    public static String getClassName() {
        return CLASS_NAME;
    }


    @Override
    public void f(Intent intent) {
        super.f(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The token arrives later on the listener. No failure listener is attached, so a failed
        // token request triggers nothing in this class.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        getClassName();
                    }
                });

    }

    @Override
    public void s(@NonNull String token) {
    }

    @Override
    public void q(@NonNull RemoteMessage remoteMessage) {
        // The message fields are read but not acted upon
        remoteMessage.getFrom();

        // The data map is stringified only when it has at least one entry.
        if (remoteMessage.getData().size() > 0) {
            Objects.toString(remoteMessage.getData());
        }

        // a() is reached only when d() returns non-null on this check.
        if (remoteMessage.d() != null) {
            remoteMessage.d().a();
        }

    }


}
