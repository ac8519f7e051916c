// Stand-in for blankj utilcode's ImageUtils under its obfuscated name (Y = getBitmap(path),
// m0 = isImage(file)): decodes with BitmapFactory; an image is known by its format's header bytes.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class h0_2 {
    private h0_2() {
    }

    public static Bitmap Y(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : BitmapFactory.decodeFile(filePath);
    }

    /** JPEG, PNG, GIF, BMP, TIFF, ICO or WEBP, told by the first bytes of the file. */
    public static boolean m0(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        byte[] b = new byte[12];
        int n;
        try (InputStream in = new FileInputStream(file)) {
            n = in.read(b);
        } catch (IOException e) {
            return false;
        }
        if (n < 4) {
            return false;
        }
        return (b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 && b[2] == (byte) 0xFF)
                || (b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
                || (b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8')
                || (b[0] == 'B' && b[1] == 'M')
                || (b[0] == 'I' && b[1] == 'I' && b[2] == 42 && b[3] == 0)
                || (b[0] == 'M' && b[1] == 'M' && b[2] == 0 && b[3] == 42)
                || (b[0] == 0 && b[1] == 0 && b[2] == 1 && b[3] == 0)
                || (n >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                        && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P');
    }
}
