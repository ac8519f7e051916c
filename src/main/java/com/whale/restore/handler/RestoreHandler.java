/*
 * Keeps copies of the media in the public folders so that deleted files can be restored. start()
 * walks the folders on the worker, giving each folder a DirObserver and copying its media.
 * Observers post every event back to that same worker, where a change schedules a delayed copy and
 * a deletion turns the last copy into a stored record. The observer and pending-copy maps are used
 * only from the worker, without locks.
 */
package com.whale.restore.handler;

import android.content.Context;
import android.os.Environment;
import android.os.FileObserver;

import com.blankj.utilcode.util.FileUtils;
import com.whale.restore.room.MediaRestoreDatabase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import dao.RestoreDao;

import mime.MimeTypeUtils;

import model.MediaFile;

/**
 * Protects the images and videos of the public media folders. It watches each folder (and its
 * subfolders) and keeps a copy of every media file in a private protect folder, whose name keeps
 * it out of the scans ("RecycleFile"). When a watched file is deleted its copy moves to the
 * deleted folder, a MediaFile record is stored and the callback learns of it.
 * All the work, and every callback, runs on one worker thread.
 */
public class RestoreHandler {

    /**
     * Implementations that update views have to switch to the main thread themselves.
     */
    public interface Callback {
        void showRunningNotice();

        void onProtectDataChanged(MediaFile data);
    }

    private static final String[] WATCHED_DIRS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS};

    private static final int EVENTS = FileObserver.CREATE | FileObserver.MODIFY | FileObserver.CLOSE_WRITE
            | FileObserver.MOVED_TO | FileObserver.DELETE;

    /**
     * A file is copied once it has not changed for this long, so a file being written is copied
     * once, when complete.
     */
    private static final long BACKUP_DELAY_MS = 1000;

    private final RestoreDao restoreDao;
    // Copies of the watched files, each at its own absolute path under this folder
    private final File backupDir;
    // Copies of deleted files; the records point at them
    private final File deletedDir;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();

    // Used on the worker thread only
    private final Map<String, FileObserver> observers = new HashMap<>();
    private final Map<String, ScheduledFuture<?>> pendingBackups = new HashMap<>();

    private volatile boolean started;
    private volatile boolean watching;
    /**
     * Volatile because setCallback() and stop() write it from caller threads while the worker
     * reads it.
     */
    private volatile Callback callback;

    public RestoreHandler(Context context) {
        restoreDao = MediaRestoreDatabase.getInstance(context).restoreDao();
        File protectDir = new File(context.getExternalFilesDir(null), ".RecycleFile");
        backupDir = new File(protectDir, "backup");
        deletedDir = new File(protectDir, "deleted");
    }

    /**
     * Starts watching on the worker thread; a second call does nothing. The running notice
     * follows once every folder is watched and its files are copied.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // Events from observers started during the walk queue up behind it on the worker, so they
        // see the finished observers map.
        worker.execute(() -> {
            // The storage root the scans use; on a device the same folders as the public ones
            File root = Environment.getExternalStorageDirectory();
            for (String type : WATCHED_DIRS) {
                watch(new File(root, type));
            }
            // Set before the callback is read, so a racing setCallback() either sees watching or
            // has its callback read just below; at least one of the two sends the notice.
            watching = true;
            Callback cb = callback;
            if (cb != null) {
                cb.showRunningNotice();
            }
        });
    }

    /** Stops watching and ends the worker thread; no callback follows. */
    public void stop() {
        // Cleared before the teardown is queued, because tasks queued ahead of it still run and
        // read this field.
        callback = null;
        worker.execute(() -> {
            for (FileObserver observer : observers.values()) {
                observer.stopWatching();
            }
            observers.clear();
        });
        worker.shutdown();
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * The service sets the callback after start(), so a callback set once watching has begun
     * still gets the running notice.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
        if (watching && callback != null) {
            worker.execute(callback::showRunningNotice);
        }
    }

    /**
     * Watches the folder and copies its files, recursing into subfolders. Hidden folders and
     * folders already keyed by getPath() are skipped, which also absorbs repeated events for the
     * same folder.
     */
    private void watch(File dir) {
        if (!dir.isDirectory() || dir.getName().startsWith(".") || observers.containsKey(dir.getPath())) {
            return;
        }
        FileObserver observer = new DirObserver(dir);
        observers.put(dir.getPath(), observer);
        // Watching starts before listing, so a file created in the meantime is either listed or
        // reported by an event.
        observer.startWatching();
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                watch(child);
            } else {
                backup(child);
            }
        }
    }

    private void onFileEvent(int event, File file) {
        if (file.getName().startsWith(".")) {
            return;
        }
        if (event == FileObserver.DELETE) {
            onDeleted(file);
        } else if (file.isDirectory()) {
            watch(file);
        } else {
            String path = file.getPath();
            cancelBackup(path);
            // Every new event for the path restarts the wait; the task removes its own entry
            // before it copies.
            pendingBackups.put(path, worker.schedule(() -> {
                pendingBackups.remove(path);
                backup(file);
            }, BACKUP_DELAY_MS, TimeUnit.MILLISECONDS));
        }
    }

    /**
     * Callers run on the worker, so any future found here is still waiting, and cancel(false)
     * drops it before it starts.
     */
    private void cancelBackup(String path) {
        ScheduledFuture<?> pending = pendingBackups.remove(path);
        if (pending != null) {
            pending.cancel(false);
        }
    }

    /**
     * Mirrors the absolute path under backupDir. For example, /storage/emulated/0/DCIM/a.jpg is
     * kept at backup/storage/emulated/0/DCIM/a.jpg, so same-named files in different folders never
     * share a copy.
     */
    private File backupOf(File file) {
        return new File(backupDir, file.getAbsolutePath());
    }

    private void backup(File file) {
        if (!file.isFile() || MimeTypeUtils.getFileType(MimeTypeUtils.getMimeType(file)) == 0) {
            return;
        }
        File copy = backupOf(file);
        // A matching length and timestamp count as already copied, so the walk at each start
        // copies only what changed.
        if (copy.length() == file.length() && copy.lastModified() == file.lastModified()) {
            return;
        }
        // When the call returns false, the copy path is deleted, so the check above cannot accept
        // it later.
        if (!FileUtils.c(file.getPath(), copy.getPath())) {
            copy.delete();
            return;
        }
        copy.setLastModified(file.lastModified());
    }

    private void onDeleted(File file) {
        String path = file.getPath();
        cancelBackup(path);
        // A path in this map is a watched folder, which is now gone; it only loses its observer.
        FileObserver observer = observers.remove(path);
        if (observer != null) {
            observer.stopWatching();
            return;
        }
        File copy = backupOf(file);
        // No record is made when the path exists again or never got a copy, such as a non-media
        // file or a new file deleted before its delayed copy ran.
        if (file.exists() || !copy.isFile()) {
            return;
        }
        long deleteTime = System.currentTimeMillis();
        // Names run <time>_a.jpg, then <time>_1_a.jpg and <time>_2_a.jpg for same-named files
        // deleted in the same millisecond.
        File kept = new File(deletedDir, deleteTime + "_" + file.getName());
        for (int n = 1; kept.exists(); n++) {
            kept = new File(deletedDir, deleteTime + "_" + n + "_" + file.getName());
        }
        deletedDir.mkdirs();
        // A rename, so the backup itself becomes the kept file; if the rename fails, the copy
        // stays in backup and no record is stored.
        if (!copy.renameTo(kept)) {
            return;
        }
        String mimeType = MimeTypeUtils.getMimeType(file);
        MediaFile mediaFile = new MediaFile();
        mediaFile.setFileName(file.getName());
        mediaFile.setFileType(MimeTypeUtils.getFileType(mimeType));
        mediaFile.setOriginalPath(path);
        mediaFile.setProtectPath(kept.getPath());
        mediaFile.setMimeType(mimeType);
        mediaFile.setFileSize(kept.length());
        mediaFile.setDeleteTime(deleteTime);
        restoreDao.insert(mediaFile);
        Callback cb = callback;
        if (cb != null) {
            cb.onProtectDataChanged(mediaFile);
        }
    }

    /**
     * One per watched folder. onEvent runs on FileObserver's own thread, so it only builds the
     * file and hands the work to the worker.
     */
    private class DirObserver extends FileObserver {
        private final File dir;

        DirObserver(File dir) {
            super(dir.getPath(), EVENTS);
            this.dir = dir;
        }

        @Override
        public void onEvent(int event, String path) {
            if (path == null) {
                return;
            }
            // The flag bits (such as "is a directory") are dropped; only the event stays.
            int type = event & FileObserver.ALL_EVENTS;
            File file = new File(dir, path);
            worker.execute(() -> onFileEvent(type, file));
        }
    }
}
