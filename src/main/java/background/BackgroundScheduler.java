package background;

import java.util.concurrent.Executor;

import runner.TaskRunner;

/**
 * The app's shared pool of background threads, for blocking work such as network calls.
 */
public class BackgroundScheduler {

    public static Executor get() {
        return TaskRunner.pool;
    }
}
