package mainthread;

import com.game.bluewhale.recycle.file.utils.AppUtils;

import java.util.concurrent.Executor;

/**
 * Runs work on the main thread, posted to its looper.
 */
public class MainThreadScheduler {
    public static final Executor executor = AppUtils.mainHandler::post;

    public static Executor get() {
        return executor;
    }
}
