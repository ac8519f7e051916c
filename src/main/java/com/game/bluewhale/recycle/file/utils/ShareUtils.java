package com.game.bluewhale.recycle.file.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.game.bluewhale.recycle.file.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    public static void shareFile(Context mContext, File file, String type) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; only ActivityNotFoundException is caught below, so that error
            // reaches the caller.
            fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }

        // A null or empty type falls back to matching any type.
        if (TextUtils.isEmpty(type)) {
            type = "*/*";
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType(type);
        // The read grant lets the receiving app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent = Intent.createChooser(shareIntent, mContext.getString(R.string.medium_file_share));
        try {
            mContext.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static void shareFilePath(Context mContext, String filePath) {
        File file = new File(filePath);
        shareFile(mContext, file, "*/*");
    }

    public static void shareFilePathWithType(Context mContext, String filePath, String type) {
        File file = new File(filePath);
        shareFile(mContext, file, type);
    }

    /**
     * Returns without action for a null or empty list; otherwise each file becomes one entry, in
     * list order, of a single ACTION_SEND_MULTIPLE intent.
     */
    public static void shareFiles(Context context, List<File> files) {
        if (files == null || files.size() == 0) {
            return;
        }

        Uri fileUri;
        ArrayList<Uri> fileUris = new ArrayList<>();

        for (File file : files) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                fileUris.add(fileUri);
            } else {
                fileUri = Uri.fromFile(file);
                fileUris.add(fileUri);
            }
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("*/*");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
        shareIntent = Intent.createChooser(shareIntent, context.getString(R.string.medium_file_share));
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static void shareFilePaths(Context mContext, List<String> filePaths) {
        List<File> files = new ArrayList<>();
        for (String filePath : filePaths) {
            // Null or empty paths are skipped; if none remain, shareFiles gets an empty list and
            // does nothing.
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            File file = new File(filePath);
            files.add(file);
        }

        shareFiles(mContext, files);
    }

    /**
     * Shares msg as plain text, so no URI or read grant is involved.
     */
    public static void shareText(Context mContext, String msg) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        shareIntent.setType("text/plain");
        shareIntent = Intent.createChooser(shareIntent, mContext.getString(R.string.medium_file_share));
        try {
            mContext.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
