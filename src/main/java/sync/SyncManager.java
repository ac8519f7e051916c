/*
 * Registers an app account with the system's sync framework and turns on automatic and periodic
 * sync for the app's authority. onSync, when called, starts the restore service through
 * RestoreServiceManager. A single instance, made lazily under a lock, holds only the application
 * context. sync must run before any periodic sync can happen, because it creates the account that
 * sync is tied to.
 */
package sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.game.bluewhale.recycle.file.R;

import notification.service.RestoreServiceManager;

/**
 * Keeps the app's sync account (res/xml/sync_adapter.xml) syncing, so the system calls back from
 * time to time and each sync restarts the protection service.
 */
public class SyncManager {
    public static final String accountType = "com.game.bluewhale.recycle.file.account";
    public static final String authority = "com.game.bluewhale.recycle.file.sync";
    /**
     * Period in seconds, as addPeriodicSync expects: 60 * 60 = 3600, one hour.
     */
    public static final long syncPeriodSeconds = 60 * 60;
    public static SyncManager instance;
    public final Context appContext;

    public static synchronized SyncManager getInstance(Context context) {
        if (instance == null) {
            instance = new SyncManager(context);
        }
        return instance;
    }

    public SyncManager(Context context) {
        // The application context is kept, not the caller's, so the static instance never holds on
        // to an Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Adds the account and turns its sync on. Failures are only logged.
     */
    public void sync() {
        try {
            Account account = new Account(appContext.getString(R.string.app_name), accountType);
            // addAccountExplicitly returns false if the account already exists. Repeated calls add
            // no duplicates, and the result is not checked.
            AccountManager.get(appContext).addAccountExplicitly(account, null, null);
            // Marks the account syncable for the authority. Without this, neither automatic nor
            // periodic syncs are run for it.
            ContentResolver.setIsSyncable(account, authority, 1);
            ContentResolver.setSyncAutomatically(account, authority, true);
            ContentResolver.addPeriodicSync(account, authority, Bundle.EMPTY, syncPeriodSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSync() {
        RestoreServiceManager.getInstance(appContext).startRestoreService();
    }
}
