/*
 * Every operation is a no-op: queries and type lookups return null, inserts return null, and
 * deletes and updates report zero rows. onCreate succeeds so the system can start the provider for
 * its authority.
 */
package com.game.bluewhale.recycle.file.r4KeepLive.account;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The content provider of the sync account's authority (SyncManager.authority). The sync adapter
 * needs one to run a sync; nothing is stored in it.
 */
public class AccountSyncProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // true reports a successful start; there is nothing to open or load.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // A null cursor means every query finds nothing, whatever the URI or selection.
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Nothing is stored, so no rows are ever affected.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
