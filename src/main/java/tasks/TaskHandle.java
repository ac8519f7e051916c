/*
 * Holds a task's result or error and hands it to the attached callbacks, whichever comes first:
 * completion or attachment. complete, onSuccess and onError each store their part under the
 * handle's lock and then call deliver. deliver acts only when the outcome is known and a matching
 * callback is waiting. It clears that callback before posting it to AppUtils.mainHandler, so each
 * attached callback runs at most once. dispose blocks any callback not yet run.
 */
package tasks;

import com.game.bluewhale.recycle.file.utils.AppUtils;

import java.util.concurrent.Future;

import async.ErrorCallback;
import async.ResultCallback;

/**
 * The outcome of a background task. Callbacks may be attached before or after the task ends; each
 * runs once, on the main thread: onSuccess with the result, onError with what the task threw.
 */
public class TaskHandle<R> {
    public Future<?> future;
    public boolean done;
    /**
     * Volatile because the posted lambdas read it on the main thread without the lock. A dispose
     * made after posting still stops a queued callback.
     */
    public volatile boolean disposed;
    public R result;
    public Throwable error;
    public ResultCallback<R> successCallback;
    public ErrorCallback<Throwable> errorCallback;

    public synchronized TaskHandle<R> onSuccess(ResultCallback<R> callback) {
        successCallback = callback;
        deliver();
        return this;
    }

    public synchronized TaskHandle<R> onError(ErrorCallback<Throwable> callback) {
        errorCallback = callback;
        deliver();
        return this;
    }

    public synchronized void complete(R result, Throwable error) {
        this.result = result;
        this.error = error;
        done = true;
        deliver();
    }

    /**
     * Stops the task if it still runs; no callback runs afterwards.
     */
    public synchronized void dispose() {
        disposed = true;
        if (future != null) {
            future.cancel(true);
        }
    }

    private void deliver() {
        if (!done || disposed) {
            return;
        }
        // A non-null error goes only to errorCallback and a null error only to successCallback, so
        // a task that returns null still counts as success. Without a matching callback nothing is
        // posted; the outcome waits for the next attach call.
        if (error != null && errorCallback != null) {
            ErrorCallback<Throwable> callback = errorCallback;
            errorCallback = null;
            AppUtils.mainHandler.post(() -> {
                if (!disposed) callback.onFailure(error);
            });
        } else if (error == null && successCallback != null) {
            ResultCallback<R> callback = successCallback;
            successCallback = null;
            AppUtils.mainHandler.post(() -> {
                if (!disposed) callback.onResult(result);
            });
        }
    }
}
