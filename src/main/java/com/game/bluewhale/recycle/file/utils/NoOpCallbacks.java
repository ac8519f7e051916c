/*
 * Supplies the empty body behind RestoreListener's default onError, dropping restore failures.
 */
package com.game.bluewhale.recycle.file.utils;

public final class NoOpCallbacks {

    // 还原失败时的空回调
    public static void ignore(FileScanner.RestoreListener listener, Throwable t) {
    }
}
