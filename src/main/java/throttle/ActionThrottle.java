/*
 * Stores a millisecond timestamp per tag under keyPrefix + tag. isThrottled compares that
 * timestamp with now, and isDone only checks that it exists.
 */
package throttle;

import java.util.concurrent.TimeUnit;

import prefs.PrefsStore;

/**
 * Remembers when each tagged action was last done, in PrefsStore, so marks survive restarts.
 */
public class ActionThrottle {
    public static final String keyPrefix = "ActionThrottle_";

    /**
     * True when the action was marked less than the given time ago.
     */
    public static boolean isThrottled(TimeUnit unit, long amount, String tag) {
        Long last = PrefsStore.get(keyPrefix + tag);
        // Example: an action marked 30 minutes ago gives isThrottled(HOURS, 1, tag) as 1 800 000 <
        // 3 600 000, so true. An unmarked tag is never throttled.
        return last != null && System.currentTimeMillis() - last < unit.toMillis(amount);
    }

    public static void markDone(String tag) {
        PrefsStore.put(keyPrefix + tag, System.currentTimeMillis());
    }

    /**
     * True once the action has ever been marked.
     */
    public static boolean isDone(String tag) {
        return PrefsStore.get(keyPrefix + tag) != null;
    }
}
