// Stand-in for Google Play services' TaskCompletionSource: makes a Task and completes it, with a result
// or with the exception it failed with.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    /**
     * Completing twice overwrites silently; the library throws.
     */
    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
