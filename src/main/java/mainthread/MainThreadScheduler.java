/*
 * Offers one shared RxJava scheduler that runs each task by posting it to AppUtils.mainHandler;
 * use observeOn(get()) to move results there.
 */
package mainthread;

import com.game.bluewhale.recycle.file.utils.AppUtils;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs work on the main thread, posted to its looper.
 */
public class MainThreadScheduler {
    public static final Scheduler scheduler = Schedulers.from(AppUtils.mainHandler::post);

    public static Scheduler get() {
        return scheduler;
    }
}
