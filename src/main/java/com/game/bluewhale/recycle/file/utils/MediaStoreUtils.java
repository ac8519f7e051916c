package com.game.bluewhale.recycle.file.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import format.DateFormatter;

/**
 * Utilities for MediaStore APIs.
 */
public class MediaStoreUtils {

    public static final String TAG = "MediaStoreUtils";

    /**
     * 512 * 1024 = 524,288 bytes, allocated anew on every copy call.
     */
    public static final int BUFFER_SIZE = 512 * 1024;

    /**
     * Progress listener interface
     */
    public interface ProgressListener {
        void onProgress(long progress);
    }

    /**
     * Copy stream without progress callback. Closes both streams when finished or on error.
     *
     * @param from input stream
     * @param to   output stream
     */
    public static boolean copyStream(InputStream from, OutputStream to) {
        return copyStreamWithProgress(from, to, null);
    }

    /**
     * Copy stream with progress callback. This will close input stream and output stream when write finished or error.
     *
     * @param from     input stream
     * @param to       output stream
     * @param listener progress listener
     */
    public static boolean copyStreamWithProgress(InputStream from, OutputStream to, @Nullable ProgressListener listener) {
        // Null input returns false at once, and the other, non-null stream is left open.
        if (from == null || to == null) return false;
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            if (listener == null) {
                // no progress
                int c;
                while ((c = from.read(buffer)) != -1) {
                    to.write(buffer, 0, c);
                    // Flushing after each chunk pushes every block out before the next read.
                    to.flush();
                }
            } else {
                // has progress
                long total = from.available();
                // The listener always gets a 0 first, even for an empty stream.
                listener.onProgress(0);
                long totalWrite = 0;
                int c;
                while ((c = from.read(buffer)) != -1) {
                    to.write(buffer, 0, c);
                    totalWrite += c;
                    // The percent copied; a stream that tells of no available bytes reports 0.
                    listener.onProgress(total > 0 ? totalWrite * 100 / total : 0);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed on success and on failure. A failure closing one does not
            // stop the other from being closed.
            try {
                from.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                to.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Find image uri in MediaStore by file path.
     *
     * @param resolver content resolver
     * @param path     file path
     */
    public static Uri findImageUri(ContentResolver resolver, String path) {
        // On Android Q and later this always returns null without touching the file system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        Uri uri = null;
        File file = new File(path);
        if (file.canRead() && file.exists()) {
            uri = Uri.fromFile(file);
        } else {
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String where = MediaStore.Images.ImageColumns.DATA + "== ?";
            Cursor cursor = resolver.query(external, new String[]{MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA}, where, new String[]{path}, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    // Only the first matching row is used.
                    uri = ContentUris.withAppendedId(external, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)));
                }
                cursor.close();
            }
        }
        return uri;
    }

    /**
     * Move file from [fromPath] to [toPath].
     *
     * @param context  Context
     * @param fromPath From path of absolute file path
     * @param toPath   To path of absolute file path
     * @return true if moved successfully, false if error.
     */
    public static boolean moveToMediaStore(Context context, String fromPath, String toPath) {

        ContentValues currentItem = new ContentValues();

        final File fromFile = new File(fromPath);
        final File toFile = new File(toPath);

        String parentPath = toFile.getParent();
        // A path with no parent directory, such as a bare file name, cannot be placed and fails at
        // once.
        if (parentPath == null) return false;
        String name = toFile.getName();
        currentItem.put(MediaStore.MediaColumns.DATE_MODIFIED, DateFormatter.now());
        currentItem.put(MediaStore.MediaColumns.DISPLAY_NAME, name);

        ContentResolver resolver = context.getContentResolver();
        Uri currentUri = null;
        File output = toFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q and above
            parentPath = parentPath.replace("/storage/emulated/0/", "");
            currentItem.put(MediaStore.MediaColumns.RELATIVE_PATH, parentPath);
            // The item stays pending, hidden from other apps, until the flag is cleared after the
            // copy below.
            currentItem.put(MediaStore.MediaColumns.IS_PENDING, 1);
            currentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            // Below Android Q
            File outDir = new File(parentPath);
            if (!outDir.exists() && !outDir.mkdirs()) {
                return false;
            }

            int num = 1;
            String baseName = kotlin.io.FilesKt.getNameWithoutExtension(toFile);
            String extension = kotlin.io.FilesKt.getExtension(toFile);
            output = new File(outDir, toFile.getName());
            Uri uri = findImageUri(resolver, output.getAbsolutePath());
            // append "(n)" to the name until it no longer exists
            while (uri != null) {
                output = new File(outDir, baseName + "(" + num++ + ")." + extension);
                uri = findImageUri(resolver, output.getAbsolutePath());
            }
            currentItem.put(MediaStore.MediaColumns.DISPLAY_NAME, output.getName());
            currentItem.put(MediaStore.MediaColumns.DATA, output.getAbsolutePath());
            currentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        Uri result = null;

        try {
            // An insert failure is only logged. result stays null, and the copy then writes
            // straight to output.
            result = resolver.insert(currentUri, currentItem);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OutputStream os = null;

        InputStream is = null;

        try {
            if (result == null) {
                os = new FileOutputStream(output);
            } else {
                os = resolver.openOutputStream(result);
            }
            is = new FileInputStream(fromFile);
            // Uses an 8 KiB copy buffer. copiedBytes is the number of bytes written, compared with the
            // source length below.
            long copiedBytes = kotlin.io.ByteStreamsKt.copyTo(is, os, 8 * 1024);
            currentItem.clear();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && result != null) {
                currentItem.put(MediaStore.MediaColumns.IS_PENDING, 0);
            } else {
                // Without a pending MediaStore row on Q and later, the size is recorded and a
                // media scan of output is requested instead.
                currentItem.put(MediaStore.MediaColumns.SIZE, fromFile.length());
                Uri outUri = Uri.fromFile(output);
                Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outUri);
                context.sendBroadcast(mediaScannerIntent);
            }
            if (result != null) {
                resolver.update(result, currentItem, null, null);
            }
            fromFile.length();
            if (copiedBytes != fromFile.length()) {
                return false;
            }

            // The source is removed only after a complete copy. A failed delete makes the move
            // return false even though the copy exists.
            return fromFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            // The row of a copy that failed is dropped rather than left pending.
            if (result != null) resolver.delete(result, null, null);
        } finally {
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(is);
        }
        return false;
    }
}
