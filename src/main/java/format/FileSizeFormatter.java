/*
 * Formats a byte count for display by reusing the scan list's formatter, so sizes read the same
 * everywhere.
 */
package format;

import com.game.bluewhale.recycle.file.adapter.ScanAdapter;

public class FileSizeFormatter {

    /**
     * The size in MB above one megabyte, else in KB, as the scan list shows it.
     */
    public static String format(long size) {
        return ScanAdapter.formatFileSize(size);
    }
}
