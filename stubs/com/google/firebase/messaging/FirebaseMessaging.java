// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: no messaging server is reachable, so the
// token task never completes.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final TaskCompletionSource<String> token = new TaskCompletionSource<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return token.getTask();
    }
}
