/*
 * Runs an Android account sync adapter. onCreate builds the adapter with the application context,
 * onBind gives the system that adapter's binder, and every sync the framework starts on that
 * binder calls SyncManager's onSync. The account, extras and authority of a sync request are never
 * read.
 */
package com.game.bluewhale.recycle.file.r4KeepLive.account;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import sync.SyncManager;

public class AccountSyncService extends Service {

    public SyncAdapter syncAdapter;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The framework calls onCreate before onBind, so syncAdapter is already set here; the
        // binder comes from the adapter built there.
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passing true as autoInitialize lets the base class handle initialize-only sync requests
        // by marking the account syncable, without calling onPerformSync.
        syncAdapter = new SyncAdapter(getApplicationContext(), true);
    }

    public static class SyncAdapter extends AbstractThreadedSyncAdapter {

        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        @Override
        public void onPerformSync(Account account, Bundle bundle, String authority, ContentProviderClient contentProviderClient,
                                  SyncResult syncResult) {
            // Every argument is ignored. Each sync run calls onSync on the instance that
            // SyncManager.getInstance returns for this adapter's context, and syncResult is left
            // unchanged.
            SyncManager.getInstance(getContext()).onSync();
        }
    }
}
