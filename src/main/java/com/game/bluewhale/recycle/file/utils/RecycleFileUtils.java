/*
 * Classifies files by extension, falling back to reading their first 12 bytes, scans directory
 * trees for entries a FileFilter accepts, and copies files into a RecycleFile folder. getVideoType
 * and isVideoByHeader apply the same ordered header checks, built on bytesToHex, while the is*File
 * checks share the static extension lists. listFilesInRoots clears the VipManager stop flag, then
 * lists four roots through listFilesRecursive, which polls that flag for each entry. The three
 * copy methods create the RecycleFile folder if it is missing and return the new path or "" on
 * failure; the two save methods then send a media-scanner broadcast for the copy.
 */
package com.game.bluewhale.recycle.file.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;


import com.blankj.utilcode.util.d0_2;
import com.blankj.utilcode.util.h0_2;
import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.y0_2;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecycleFileUtils {

    /**
     * 视频类型枚举
     */
    public enum VideoType {
        /**
         * Each value is the lowercase string getVideoType compares extensions against and
         * saveVideoToRecycle uses as the copy's extension, so TYPE_UNKNOWN yields a ".unknown"
         * file.
         */
        TYPE_MP4("mp4"), TYPE_WAV("wav"), TYPE_AVI("avi"), TYPE_MPG("mpg"),
        TYPE_MOV("mov"), TYPE_ASF("asf"), TYPE_RM("rm"), TYPE_UNKNOWN("unknown");

        String value = "";

        VideoType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Entries are lowercase because callers lowercase the extension before contains; "dat" is also
     * in videoExtensions, so a .dat file passes both isImageFile and isVideoFile.
     */
    public static List<String> imageExtensions = Arrays.asList(new String[]{"dat", "cnt", "tmp", "webp", "thumb", "bmp",
            "jpg", "jpeg", "png", "tiff", "gif", "tif", "dwg", "pcx", "tga", "exif", "fpx", "svg", "psd", "cdr", "pcd",
            "dxf", "ufo", "eps", "ai", "raw", "wmf", "remove"});
    public static List<String> videoExtensions = Arrays.asList(new String[]{"mp4", "flv", "f4v", "webm", "m4v", "mov",
            "3gp", "3g2", "rm", "rmvb", "wmv", "avi", "asf", "mpg", "mpeg", "mpe", "ts", "div", "dv", "divx", "vob",
            "dat", "mkv", "swf", "lavf", "cpk", "dirac", "ram", "qt", "fli", "flc", "mod"});
    public static List<String> documentExtensions = Arrays.asList(new String[]{"doc", "docx", "rtf", "pdf", "odt", "xls",
            "xlsx", "csv", "ods", "ppt", "pptx", "odp", "zip", "rar", "7z", "gz", "apk"});
    public static List<String> audioExtensions = Arrays.asList(new String[]{"mp3", "awv", "amr", "cda", "ape"});

    /**
     * Returns two uppercase hex digits per byte, or "" for null or empty input.
     */
    public static String bytesToHex(byte[] bytes) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        if (bytes == null) {
            return "";
        }
        int nBytes = bytes.length;
        if (nBytes <= 0) {
            return "";
        } else {
            char[] result = new char[nBytes * 2];
            int index = 0;
            for (int i = 0; i < nBytes; ++i) {
                // The byte is sign-extended, but both nibble masks drop the extra bits: byte -1
                // gives v = -1, (v >> 4) & 0x0F = 15 and v & 0x0F = 15, so "FF"; byte 26 gives 1
                // and 10, so "1A".
                int v = bytes[i];
                result[index++] = hexDigits[(v >> 4) & 0x0F]; //取bytes[i]的前4位
                result[index++] = hexDigits[v & 0x0F]; //取bytes[i]的后4位
            }
            return new String(result);
        }
    }

    public static File createFile(String path) {
        // A null, empty or all-whitespace path gives null, which listFilesRecursive treats as a
        // missing directory and answers with an empty list.
        return isBlank(path) ? null : new File(path);
    }

    /**
     * 创建视频内容值
     */
    public static ContentValues createVideoValues(File file, long time) {
        // The MIME type is fixed whatever the real format, and all three dates get the same time:
        // time is in milliseconds, as DATE_TAKEN is, while the other two are in seconds. SIZE is
        // file.length(), which is 0 when the file is missing.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/3gp");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, time / 1000);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }

    /**
     * 根据扩展名和文件头判断视频类型
     */
    public static VideoType getVideoType(String path) {
        File file = d0_2.C(path);
        FileInputStream is = null;
        try {
            String fileExtension = d0_2.F(file);
            // Example: "AVI" lowercases to "avi", which is listed and matches TYPE_AVI; "mkv" is
            // listed but has no constant, so the loop ends at TYPE_MP4 without the file ever being
            // opened.
            if (videoExtensions.contains(fileExtension.toLowerCase())) {
                // A listed extension gives the type it names; the others keep mp4.
                for (VideoType type : VideoType.values()) {
                    if (type.getValue().equals(fileExtension.toLowerCase())) {
                        return type;
                    }
                }
                return VideoType.TYPE_MP4;
            }
            // 读取文件头信息
            is = new FileInputStream(file);
            // Up to 12 bytes are read, as WAVE and AVI sit at offsets 8 to 11. A shorter file leaves
            // trailing zero bytes in header, and an empty file gets -1 from read and returns TYPE_UNKNOWN.
            byte[] header = new byte[12];
            // 读取头字节
            if (is.read(header) != -1) {
                // contains finds a signature anywhere in the first 12 bytes, while startsWith only
                // matches at offset 0. The checks run in order and the first match wins.
                String headerHex = bytesToHex(header).toUpperCase();
                if (headerHex.contains("57415645")) {
                    return VideoType.TYPE_WAV;
                } else if (headerHex.contains("41564920")) {
                    return VideoType.TYPE_AVI;
                } else if (headerHex.contains("2E524D46")) {
                    return VideoType.TYPE_RM;
                } else if (headerHex.contains("000001BA") || headerHex.contains("000001B3")) {
                    return VideoType.TYPE_MPG;
                } else if (headerHex.contains("6D6F6F76")) {
                    return VideoType.TYPE_MOV;
                } else if (headerHex.startsWith("3026B2758E")) {
                    return VideoType.TYPE_ASF;
                } else if (headerHex.startsWith("00000018667479706D") || headerHex.startsWith("000000206674")) {
                    return VideoType.TYPE_MP4;
                } else {
                    return VideoType.TYPE_UNKNOWN;
                }
            }
            return VideoType.TYPE_UNKNOWN;
        } catch (IOException e) {
            e.printStackTrace();
            l0_2.o(e.getMessage());
        } finally {
            // Runs on every exit, including the early extension return, where is is still null.
            IoUtils.close(is);
        }
        // Reached after an IOException, which includes the file failing to open; the error is
        // printed and logged and the type reported as unknown.
        return VideoType.TYPE_UNKNOWN;
    }

    /**
     * 判断是否是apk文件
     */
    public static boolean isApkFile(File file) {
        if (file == null || file.isDirectory()) {
            return false;
        }
        String fileExtension = d0_2.F(file);
        // Unlike the other checks the extension is not lowercased here, so the match is
        // case-sensitive.
        return fileExtension.equals("apk");
    }

    /**
     * 检查路径是否是已经存在的文件夹
     */
    public static boolean isExistingDirectory(File path) {
        return path != null && path.exists() && path.isDirectory();
    }

    /**
     * 检查文件是否是文档类型
     */
    public static boolean isDocumentFile(File file) {
        if (file == null || file.isDirectory()) {
            return false;
        }
        String fileExtension = d0_2.F(file);
        return documentExtensions.contains(fileExtension.toLowerCase());
    }

    /**
     * 检查文件是否是图片类型
     */
    public static boolean isImageFile(File file) {
        if (file == null || file.isDirectory()) {
            return false;
        }
        String fileExtension = d0_2.F(file);
        if (imageExtensions.contains(fileExtension.toLowerCase())) {
            return true;
        }
        // An extension not in the list falls through to h0_2.m0, whose result decides.
        return h0_2.m0(file);
    }

    public static boolean isAudioFile(File file) {
        if (file == null || file.isDirectory()) {
            return false;
        }
        String fileExtension = d0_2.F(file);
        return audioExtensions.contains(fileExtension.toLowerCase());
    }

    public static boolean isBlank(String cs) {
        int strLen;
        // Null, empty and all-whitespace strings count as blank: "  \t" gives true, " a" gives
        // false.
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查文件是否是视频类型
     */
    public static boolean isVideoFile(File file) {
        if (file == null || file.isDirectory()) {
            return false;
        }
        String fileExtension = d0_2.F(file);
        if (videoExtensions.contains(fileExtension.toLowerCase())) {
            return true;
        }
        // An unlisted extension falls back to reading the file's header.
        return isVideoByHeader(file);
    }

    /**
     * 通过头标识来判断文件是否是视频文件
     */
    public static boolean isVideoByHeader(File file) {
        // 读取文件头信息
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] header = new byte[12];
            // 读取头字节
            if (is.read(header) != -1) {
                String headerHex = bytesToHex(header).toUpperCase();
                // Same ordered signature checks as getVideoType, reporting only whether any
                // matched, so the two chains must change together to stay in agreement.
                if (headerHex.contains("57415645")) {
                    return true;
                } else if (headerHex.contains("41564920")) {
                    return true;
                } else if (headerHex.contains("2E524D46")) {
                    return true;
                } else if (headerHex.contains("000001BA") || headerHex.contains("000001B3")) {
                    return true;
                } else if (headerHex.contains("6D6F6F76")) {
                    return true;
                } else if (headerHex.startsWith("3026B2758E")) {
                    return true;
                } else if (headerHex.startsWith("00000018667479706D") || headerHex.startsWith("000000206674")) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            l0_2.o(e.getMessage());
        } finally {
            IoUtils.close(is);
        }
        // Reached for an empty file, where read returns -1, or after an IOException such as the
        // file not opening.
        return false;
    }

    /**
     * 获取存储根目录下文件列表
     *
     * @param extensions 扩展名过滤器
     */
    public static List<File> listFilesInRoots(String rootPath, FileFilter extensions, boolean recursive) {
        // The flag is cleared first so a stop left over from an earlier scan does not end this one
        // at its first entry.
        VipManager.setScanStopped(false);
        List<File> containerList = new ArrayList<>();
        // Roots are scanned in the order rootPath, y0_2.e(), y0_2.d(), y0_2.O() and the results
        // concatenated without removing duplicates, so a file under two roots appears twice; a
        // blank root adds nothing.
        List<File> files = listFilesRecursive(createFile(rootPath), extensions, recursive);
        containerList.addAll(files);
        List<File> mFiles = listFilesRecursive(createFile(y0_2.e()), extensions, recursive);
        containerList.addAll(mFiles);
        List<File> mFiles2 = listFilesRecursive(createFile(y0_2.d()), extensions, recursive);
        containerList.addAll(mFiles2);
        List<File> mFiles3 = listFilesRecursive(createFile(y0_2.O()), extensions, recursive);
        containerList.addAll(mFiles3);
        return containerList;
    }

    /**
     * 递归获取文件列表
     *
     * @param extensions 扩展名过滤器
     */
    public static List<File> listFilesRecursive(File path, FileFilter extensions, boolean recursive) {
        List<File> containerList = new ArrayList<>();
        if (!isExistingDirectory(path)) {
            return containerList;
        }
        // listFiles can return null, which is handled like an empty directory.
        File[] files = path.listFiles();
        if (files == null || files.length == 0) {
            return containerList;
        }
        for (File file : files) {
            // 标志被设置时停止搜索
            if (VipManager.isScanStopped()) {
                // The partial list is returned; each enclosing call adds it and then stops at its
                // own next check, so the whole walk ends with what was gathered so far.
                return containerList;
            }
            // Directories are offered to the filter too, and an accepted directory is added before
            // its contents.
            if (extensions.accept(file)) {
                containerList.add(file);
            }
            // Recursion does not depend on the filter, so a rejected directory is still searched.
            if (recursive && file.isDirectory()) {
                containerList.addAll(listFilesRecursive(file, extensions, true));
            }
        }
        return containerList;
    }


    public static String copyToRecycleFile(String path) {
        // mkdir creates only the last level, so the folder appears only when its parent from
        // y0_2.u() already exists.
        File recycleFolder = new File(y0_2.u() + "/", "RecycleFile");
        if (!recycleFolder.exists()) {
            recycleFolder.mkdir();
        }
        try {
            File file = new File(path);
            if (!file.exists()) {
                l0_2.o("File path error.");
                return "";
            }
            if (!file.isFile()) {
                l0_2.o("File not file.");
                return "";
            }
            if (!file.canRead()) {
                l0_2.o("File cannot read.");
                return "";
            }
            String fileType = d0_2.G(path);
            // The name is the current time in milliseconds plus "." and the string d0_2.G returns
            // for path: at time 1000 with "png" the copy is 1000.png, and the source name is not
            // kept.
            String fileName = System.currentTimeMillis() + "." + fileType;
            File destFile = new File(recycleFolder, fileName);
            // Success returns the copy's path and anything else "", matching the early returns and
            // the catch below.
            return d0_2.c(path, destFile.getPath()) ? destFile.getPath() : "";
        } catch (Exception e) {
            e.printStackTrace();
            l0_2.o(e);
        }
        return "";
    }

    /**
     * 保存到回收文件夹
     */
    public static String saveImageToRecycle(Context context, String path) {
        File recycleFolder = new File(y0_2.u() + "/", "RecycleFile");
        if (!recycleFolder.exists()) {
            recycleFolder.mkdir();
        }
        // A null Bitmap from h0_2.Y ends the method with "" before anything is written.
        Bitmap bitmap = h0_2.Y(path);
        if (bitmap == null) {
            l0_2.o("Photo path error: " + path);
            return "";
        }
        d0_2.G(path);
        // The copy is always a .jpg re-encoded by compress at quality 100, whatever the source
        // format.
        String fileName = System.currentTimeMillis() + ".jpg";
        File destFile = new File(recycleFolder, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            l0_2.o(e);
            return "";
        } finally {
            IoUtils.close(out);
        }
        // The broadcast is sent only after finally has closed the stream, and is skipped when
        // writing failed because the catch returns first.
        Uri contentUri = Uri.fromFile(destFile);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                contentUri);
        context.sendBroadcast(mediaScanIntent);
        return destFile.getPath();
    }

    /**
     * 保存到回收文件夹
     */
    public static String saveVideoToRecycle(Context context, String path) {

        File recycleFolder = new File(y0_2.u() + "/", "RecycleFile");
        if (!recycleFolder.exists()) {
            recycleFolder.mkdir();
        }
        VideoType videoType = getVideoType(path);
        // Long addition runs before string concatenation: at time 1000 with TYPE_MP4 the name is
        // "1001.mp4".
        String fileName = System.currentTimeMillis() + 1 + "." + videoType.getValue();
        File destFile = new File(recycleFolder, fileName);
        // A failed copy returns "" before any MediaStore row is written or broadcast sent.
        if (!d0_2.c(path, destFile.getPath())) {
            return "";
        }
        try {
            ContentResolver ct = context.getContentResolver();
            // 将视频写入媒体数据库
            ContentValues values = createVideoValues(destFile, System.currentTimeMillis());
            ct.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(destFile));
        context.sendBroadcast(mediaScanIntent);
        return destFile.getPath();
    }

}
