/*
 * Formats epoch milliseconds as text and gives the current time in seconds.
 */
package format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /**
     * Epoch milliseconds in the given pattern, in the device's time zone.
     */
    public static String format(long millis, String pattern) {
        // A new SimpleDateFormat is made on each call because one instance must not be shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The current time in epoch seconds, as MediaStore dates are kept.
     */
    public static long now() {
        // Integer division drops the milliseconds; for example, 1500 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }
}
