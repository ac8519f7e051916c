// Stand-in for blankj utilcode's PathUtils under its obfuscated name: u and D give the external
// storage root (Environment, so usable before the application exists); e, d and O give the roots of
// the second, third and fourth external volumes (removable storage), or "" when there is none, so
// no folder is listed twice.
package com.blankj.utilcode.util;

import android.os.Environment;

import java.io.File;

public final class y0_2 {
    private y0_2() {
    }

    /**
     * u and D give the path even when external storage is not mounted, while utilcode's PathUtils
     * returns an empty string then.
     */
    public static String u() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String D() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String e() {
        return volumeRoot(1);
    }

    public static String d() {
        return volumeRoot(2);
    }

    public static String O() {
        return volumeRoot(3);
    }

    private static String volumeRoot(int index) {
        File[] dirs = Utils.getApp().getExternalFilesDirs(null);
        if (index >= dirs.length || dirs[index] == null) {
            return "";
        }
        String path = dirs[index].getAbsolutePath();
        int end = path.indexOf("/Android/data/");
        return end == -1 ? "" : path.substring(0, end);
    }
}
