/*
 * Records objects reported with a throwable in a weak-keyed set, so an entry disappears once its
 * object is otherwise unreachable. report does nothing until enable() has been called. After that
 * it always records the object, but logs and records the throwable only when n_2.l() is true.
 * isTracked queries the set, and reset and clear both empty it.
 */
package crash;

import com.facebook.n_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import t1.CrashLogger;
import t1.CrashShield;

public class CrashReporter {

    public static final Set<Object> crashedObjects =
            Collections.newSetFromMap(new WeakHashMap<>());

    public static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void report(Throwable t, Object obj) {
        if (!enabled) {
            return;
        }

        crashedObjects.add(obj);
        if (n_2.l()) {
            CrashLogger.log(t);
            new CrashShield(t, CrashShield.CrashShieldType.CrashShield).record();
        }
    }

    public static boolean isTracked(Object obj) {
        return crashedObjects.contains(obj);
    }

    public static void untrack(Object obj) {
    }

    public static void reset() {
        clear();
    }

    public static void clear() {
        crashedObjects.clear();
    }

    public static void handleThrowable(Throwable t) {
    }
}
