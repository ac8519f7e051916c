package format;

import java.text.DecimalFormat;

public class FileSizeFormatter {

    /**
     * The size in MB above one megabyte, else in KB, with two decimals.
     */
    public static String format(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size > 1048576) {
            return df.format((float) size / 1048576) + "MB";
        }
        return df.format((float) size / 1024) + "KB";
    }
}
