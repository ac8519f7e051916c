/*
 * Derives a file's mime type from its extension and sorts mime types into the image, video and
 * other codes stored on MediaFile.
 */
package mime;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class MimeTypeUtils {

    /**
     * The mime type for the file's extension, or null when it is unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        // Everything after the last dot, lower-cased before the lookup; for example, photo.JPG
        // gives jpg.
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * 1 for an image, 2 for a video, 0 for anything else.
     */
    public static int getFileType(String mimeType) {
        if (mimeType == null) {
            return 0;
        }
        if (mimeType.startsWith("image/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        return 0;
    }
}
