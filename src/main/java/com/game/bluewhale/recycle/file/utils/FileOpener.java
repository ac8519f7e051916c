/*
 * Opens a local file in another app for viewing. The file becomes a content URI of the app's
 * FileProvider and is tagged with the mime type taken from its extension. It is then sent in a
 * view intent that grants the receiving app read access.
 */
package com.game.bluewhale.recycle.file.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.game.bluewhale.recycle.file.MyApp;

import java.io.File;

import mime.MimeTypeUtils;

public class FileOpener {

    /**
     * Opens the file in an app that views its mime type, through the app's FileProvider. Nothing
     * happens when no app can open it.
     */
    public static void open(File file) {
        Context context = MyApp.getInstance();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        String type = MimeTypeUtils.getMimeType(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // NEW_TASK is required because the start comes from the application context, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
