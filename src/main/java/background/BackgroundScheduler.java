package background;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A shared pool of background threads for blocking work such as network calls.
 */
public class BackgroundScheduler {
    public static final Executor executor = Executors.newCachedThreadPool();

    public static Executor get() {
        return executor;
    }
}
