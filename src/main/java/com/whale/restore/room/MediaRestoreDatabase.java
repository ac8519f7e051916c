/*
 * Opens the SQLite file that holds the recycle-bin records and creates its single table on first
 * open. The one shared instance also owns the RestoreDao that every caller reaches through
 * restoreDao().
 */
package com.whale.restore.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dao.RestoreDao;

/**
 * The recycle-bin database: one table of MediaFile records. One instance per process; the
 * framework's database object is safe to use from several threads.
 */
public class MediaRestoreDatabase extends SQLiteOpenHelper {
    public static final String TABLE_MEDIA_FILE = "media_file";

    private static MediaRestoreDatabase instance;

    /**
     * The DAO opens the database lazily through this helper, so constructing it does not touch the
     * disk.
     */
    private final RestoreDao restoreDao = new RestoreDao(this);

    private MediaRestoreDatabase(Context context) {
        // Version 1; onUpgrade is empty, so raising this number leaves the existing table as it
        // is.
        super(context, "media_restore.db", null, 1);
    }

    public static synchronized MediaRestoreDatabase getInstance(Context context) {
        if (instance == null) {
            // Built from the application context, so the process-wide instance holds no activity.
            instance = new MediaRestoreDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public RestoreDao restoreDao() {
        return restoreDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names match the keys RestoreDao writes and reads by name; scanRecFile holds a
        // boolean as 0 or 1.
        db.execSQL("CREATE TABLE " + TABLE_MEDIA_FILE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "fileName TEXT, "
                + "fileType INTEGER NOT NULL, "
                + "originalPath TEXT, "
                + "protectPath TEXT, "
                + "mimeType TEXT, "
                + "fileSize INTEGER NOT NULL, "
                + "deleteTime INTEGER NOT NULL, "
                + "scanRecFile INTEGER NOT NULL, "
                + "scanFileType TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
