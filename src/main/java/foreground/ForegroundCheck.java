/*
 * Decides whether a service can be moved to the foreground by asking the system how important this
 * process currently is.
 */
package foreground;

import android.app.ActivityManager;
import android.app.Service;
import android.os.Build;

public class ForegroundCheck {

    /**
     * Whether the service may start in the foreground: always before API 31, after that only while
     * the app's process is at least of foreground-service importance.
     */
    public static boolean canStart(Service service) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Fills info for this process. Lower importance values mean more important processes, so
        // <= admits foreground and foreground-service processes.
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE;
    }
}
