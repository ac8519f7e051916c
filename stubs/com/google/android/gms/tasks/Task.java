// Stand-in for Google Play services' Task: the result of an asynchronous call; listeners are told on
// the main thread once it completes (at once if it already has). A TaskCompletionSource completes it
// with a result, or with an exception: then it is not successful and success listeners are not told.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers no getResult, getException or isComplete, which the library's Task has.
 */
public class Task<TResult> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (exception == null) listener.onSuccess(result);
        });
        return this;
    }

    private synchronized void whenComplete(Runnable action) {
        if (complete) {
            new Handler(Looper.getMainLooper()).post(action);
        } else {
            pending.add(action);
        }
    }

    synchronized void complete(TResult result, Exception exception) {
        this.complete = true;
        this.result = result;
        this.exception = exception;
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable action : pending) {
            main.post(action);
        }
        pending.clear();
    }
}
