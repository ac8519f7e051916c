/*
 * Starts and stops RestoreService through the application context, using a lazily created shared
 * instance. Exceptions from either call are caught and printed, so a refused start or stop is only
 * logged and never reaches the caller.
 */
package notification.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.game.bluewhale.recycle.file.service.RestoreService;

public class RestoreServiceManager {
    public final Context appContext;
    public static RestoreServiceManager instance;

    public static RestoreServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new RestoreServiceManager(context);
        }
        return instance;
    }

    public RestoreServiceManager(Context context) {
        // Keeping the application context means the instance never holds an Activity, even when
        // one is passed in.
        appContext = context.getApplicationContext();
    }

    public void stopRestoreService() {
        try {
            appContext.stopService(new Intent(appContext, RestoreService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRestoreService() {
        try {
            // On API 26 and above this starts a foreground service, which must then call
            // startForeground soon. On older versions it falls back to a plain startService.
            ContextCompat.startForegroundService(appContext,
                    new Intent(appContext, RestoreService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
