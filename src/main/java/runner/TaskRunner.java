/*
 * Runs work on a shared cached thread pool and reports the outcome through a TaskHandle. submit
 * wraps the call so that either its return value or anything it throws reaches handle.complete.
 * execute adapts a task with no result by running it and returning null.
 */
package runner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import async.CallTask;
import async.RunTask;
import tasks.TaskHandle;

/**
 * Runs tasks on a shared pool of background threads; each returns a handle whose callbacks run on
 * the main thread.
 */
public class TaskRunner {
    public static final ExecutorService pool = Executors.newCachedThreadPool();

    public <T> TaskHandle<Void> execute(RunTask<T> task) {
        return submit(() -> {
            task.run();
            return null;
        });
    }

    public <R, P> TaskHandle<R> submit(CallTask<R, P> task) {
        TaskHandle<R> handle = new TaskHandle<>();
        // The Future is stored so that dispose can cancel the task. Because Throwable is caught,
        // errors as well as exceptions end in complete, so the handle always finishes.
        handle.future = pool.submit(() -> {
            try {
                handle.complete(task.call(), null);
            } catch (Throwable t) {
                handle.complete(null, t);
            }
        });
        return handle;
    }
}
