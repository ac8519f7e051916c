package com.game.bluewhale.recycle.file.utils;

/**
 * Success passes the restored path to MyImageViewer.notifyCallback. onError does nothing.
 */
public final class RestoreCallback implements FileScanner.RestoreListener {

    public final MyImageViewer viewer;

    public RestoreCallback(MyImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onSuccess(String filePath) {
        MyImageViewer.notifyCallback(viewer, filePath);
    }

    @Override
    public void onError(Throwable error) {

    }
}
