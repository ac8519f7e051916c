/*
 * Closes streams quietly: a null stream is skipped, and an IOException while closing is only
 * printed, so callers can close in finally blocks without handling errors.
 */
package com.game.bluewhale.recycle.file.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /**
     * Closes the stream if it is not null; an error while closing is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
