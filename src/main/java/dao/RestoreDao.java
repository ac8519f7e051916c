/*
 * Maps MediaFile records to rows of the media_file table through the shared SQLiteOpenHelper.
 * insert writes every stored field and puts the row id back into the object. The queries rebuild
 * objects column by column in newest-first order. Deletes go by id, one at a time or in a
 * transaction, or remove everything at once.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.MediaFile;

import static com.whale.restore.room.MediaRestoreDatabase.TABLE_MEDIA_FILE;

/**
 * Reads and writes the MediaFile records of the recycle bin. Lists are newest first (delete
 * time, then insert order).
 */
public class RestoreDao {
    /**
     * id DESC breaks ties between equal delete times, so the order stays stable and pages neither
     * repeat nor skip rows.
     */
    private static final String SELECT = "SELECT * FROM " + TABLE_MEDIA_FILE + " ORDER BY deleteTime DESC, id DESC";

    private final SQLiteOpenHelper helper;

    public RestoreDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Stores the record and gives it its new id.
     */
    public void insert(MediaFile mediaFile) {
        ContentValues values = new ContentValues();
        values.put("fileName", mediaFile.getFileName());
        values.put("fileType", mediaFile.getFileType());
        values.put("originalPath", mediaFile.getOriginalPath());
        values.put("protectPath", mediaFile.getProtectPath());
        values.put("mimeType", mediaFile.getMimeType());
        values.put("fileSize", mediaFile.getFileSize());
        values.put("deleteTime", mediaFile.getDeleteTime());
        // SQLite has no boolean type; true is stored as 1 and read back as any non-zero value.
        values.put("scanRecFile", mediaFile.isScanRecFile() ? 1 : 0);
        values.put("scanFileType", mediaFile.getScanFileType());
        // SQLiteDatabase.insert returns -1 when the insert fails, and that value then becomes the
        // id.
        mediaFile.setId(helper.getWritableDatabase().insert(TABLE_MEDIA_FILE, null, values));
    }

    public List<MediaFile> queryPage(int limit, int offset) {
        // Takes limit rows after skipping offset; for example, limit 20 with offset 40 gives the
        // 41st to 60th newest records.
        return query(SELECT + " LIMIT ? OFFSET ?", String.valueOf(limit), String.valueOf(offset));
    }

    public List<MediaFile> queryAll() {
        return query(SELECT);
    }

    /**
     * Returns 1 when a row had the record's id and 0 otherwise; only the id is used, so the other
     * fields may be stale.
     */
    public int delete(MediaFile mediaFile) {
        return helper.getWritableDatabase().delete(TABLE_MEDIA_FILE, "id = ?",
                new String[]{String.valueOf(mediaFile.getId())});
    }

    /**
     * Each single delete joins the open transaction, so if one throws, none of the rows go. The
     * count is the number of rows actually removed.
     */
    public int delete(List<MediaFile> mediaFiles) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (MediaFile mediaFile : mediaFiles) {
                count += delete(mediaFile);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * Empties the table; the kept files in the protect folder are not touched here.
     */
    public int deleteAll() {
        return helper.getWritableDatabase().delete(TABLE_MEDIA_FILE, null, null);
    }

    /**
     * Builds one MediaFile per row; columns are looked up by name, so the order of SELECT * does
     * not matter, and a missing column throws.
     */
    private List<MediaFile> query(String sql, String... args) {
        List<MediaFile> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                MediaFile mediaFile = new MediaFile();
                mediaFile.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                mediaFile.setFileName(cursor.getString(cursor.getColumnIndexOrThrow("fileName")));
                mediaFile.setFileType(cursor.getInt(cursor.getColumnIndexOrThrow("fileType")));
                mediaFile.setOriginalPath(cursor.getString(cursor.getColumnIndexOrThrow("originalPath")));
                mediaFile.setProtectPath(cursor.getString(cursor.getColumnIndexOrThrow("protectPath")));
                mediaFile.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow("mimeType")));
                mediaFile.setFileSize(cursor.getLong(cursor.getColumnIndexOrThrow("fileSize")));
                mediaFile.setDeleteTime(cursor.getLong(cursor.getColumnIndexOrThrow("deleteTime")));
                mediaFile.setScanRecFile(cursor.getInt(cursor.getColumnIndexOrThrow("scanRecFile")) != 0);
                mediaFile.setScanFileType(cursor.getString(cursor.getColumnIndexOrThrow("scanFileType")));
                list.add(mediaFile);
            }
        }
        return list;
    }
}
