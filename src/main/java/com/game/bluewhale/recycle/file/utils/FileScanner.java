/*
 * Finds media files on storage and restores chosen ones. Each scan resets the shared count and
 * results, then queues one task on AppUtils' executor. That task walks the tree under the path
 * with RecycleFileUtils.listFilesInRoots, using a FileFilter as a visitor: each accepted file
 * becomes a ScanFileBean, is reported, added to results and counted. On success onFinished gets
 * the total. The static scanning flag is set while a task runs and cleared on success or error,
 * and restoreFile queues a copy on the same executor.
 */
package com.game.bluewhale.recycle.file.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.model.ScanFileBean;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import async.CallTask;
import async.ErrorCallback;
import async.ResultCallback;
import async.RunTask;

/**
 * 文件扫描
 */
public class FileScanner {

    /**
     * Created lazily by getInstance; volatile so the double-checked lock publishes a fully built
     * object.
     */
    public static volatile FileScanner instance;
    /**
     * Static, so it is shared process-wide though read and written through instance methods.
     */
    public static volatile boolean scanning;
    /**
     * Files accepted by the current scan; reset to zero whenever a scan is started.
     */
    public int count;
    /**
     * Replaced with a new list at each scan start, so a caller holding the list from getResults
     * keeps the earlier scan's files.
     */
    public List<ScanFileBean> results;
    /**
     * Only scanByType notifies these; scanMedia reports to the single listener it is given.
     */
    public List<ScanListener> listeners = new ArrayList<>();

    public static FileScanner getInstance() {
        if (instance == null) {
            synchronized (FileScanner.class) {
                if (instance == null) {
                    instance = new FileScanner();
                }
            }
        }
        return instance;
    }

    public void addListener(ScanListener listener) {
        listeners.add(listener);
    }

    /**
     * 根据扫描类型选择扫描
     */
    public void scanByType(String extPath, final String type) {
        // Reset on the calling thread, before the task is queued.
        count = 0;
        results = new ArrayList<ScanFileBean>();
        AppUtils.getExecutor().execute(new RunTask<File>() {
            @Override
            public void run() {
                // Set inside the task, so isScanning stays false from this call until the task
                // starts running.
                setScanning(true);
                RecycleFileUtils.listFilesInRoots(extPath, new FileFilter() {
                    @Override
                    public boolean accept(File f) {
                        if (f == null || f.isDirectory()) {
                            return false;
                        }
                        String path = f.getPath();
                        if (path.contains("RecycleFile")) {
                            return false;
                        }
                        // Files of 1024 bytes or less are skipped; 1025 bytes is the smallest size
                        // kept.
                        if (f.length() < 1025L) {
                            return false;
                        }
                        // Only the category named by type is collected, and a type equal to none
                        // of the three constants collects nothing. Listeners see each file before
                        // it is added, so results.size() inside onFileFound does not yet include
                        // it.
                        if (type.equals(VipManager.photoType) && RecycleFileUtils.isImageFile(f)) {
                            ScanFileBean scanFileBean = createScanFile(VipManager.photoType, f);
                            for (int i = 0; i < listeners.size(); i++) {
                                listeners.get(i).onFileFound(scanFileBean);
                            }
                            results.add(scanFileBean);
                            reportProgress(f);
                            return true;
                        }
                        if (type.equals(VipManager.videoType) && RecycleFileUtils.isVideoFile(f)) {
                            ScanFileBean scanFileBean = createScanFile(VipManager.videoType, f);
                            for (int i = 0; i < listeners.size(); i++) {
                                listeners.get(i).onFileFound(scanFileBean);
                            }
                            results.add(scanFileBean);
                            reportProgress(f);
                            return true;
                        }
                        if (type.equals(VipManager.documentType) && RecycleFileUtils.isDocumentFile(f)) {
                            ScanFileBean scanFileBean = createScanFile(VipManager.documentType, f);
                            for (int i = 0; i < listeners.size(); i++) {
                                listeners.get(i).onFileFound(scanFileBean);
                            }
                            results.add(scanFileBean);
                            reportProgress(f);
                            return true;
                        }
                        return false;
                    }

                    // Counts the file and sends the new total to every listener; an exception from
                    // a listener is caught and logged, so accept still returns true.
                    private void reportProgress(File f) {
                        try {
                            if (f != null) {
                                count++;
                            }

                            for (int i = 0; i < listeners.size(); i++) {
                                listeners.get(i).onProgress(count);
                            }
                        } catch (Exception e) {
                            LogUtils.o(e);
                        }
                    }
                }, true);
            }
        }).onError(new ErrorCallback<Throwable>() {
            @Override
            public void onFailure(Throwable t) {
                // On failure only the flag is cleared: listeners get no onFinished, and results
                // keeps whatever was found before the error.
                setScanning(false);
                LogUtils.o(t.getMessage());
            }
        }).onSuccess(new ResultCallback<Void>() {
            @Override
            public void onResult(Void t) {
                setScanning(false);
                for (int i = 0; i < listeners.size(); i++) {
                    // The total passed is results.size(), which equals count since both grow once
                    // per accepted file.
                    listeners.get(i).onFinished(results.size());
                }
            }
        });
    }

    /**
     * Returns the live list of the latest scan, or null before any scan has started.
     */
    public List<ScanFileBean> getResults() {
        return results;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void setScanning(boolean scan) {
        scanning = scan;
    }

    public void removeListener(ScanListener listener) {
        listeners.remove(listener);
    }

    /**
     * Collects images, videos and APKs under path in one pass, reporting only to listener, which
     * may be null.
     */
    public void scanMedia(final String path, final ScanListener listener) {
        count = 0;
        results = new ArrayList<ScanFileBean>();
        AppUtils.getExecutor().execute(new RunTask<File>() {
            @Override
            public void run() {
                setScanning(true);
                RecycleFileUtils.listFilesInRoots(path, new FileFilter() {
                    @Override
                    public boolean accept(File f) {
                        // Calling setScanning(false) works as a stop here: every later file is
                        // rejected without being reported.
                        if (!isScanning()) {
                            return false;
                        }

                        // Unlike scanByType, no path text is excluded in this scan.
                        if (f == null || f.isDirectory()) {
                            return false;
                        }

                        if (f.length() < 1025L) {
                            return false;
                        }

                        // Checks run image, then video, then APK, and the first match sets the
                        // type.
                        if (RecycleFileUtils.isImageFile(f)) {
                            ScanFileBean scanFileBean = createScanFile(VipManager.photoType, f);
                            if (listener != null) {
                                listener.onFileFound(scanFileBean);
                            }
                            results.add(scanFileBean);
                            reportProgress(f);
                            return true;
                        } else if (RecycleFileUtils.isVideoFile(f)) {
                            ScanFileBean scanFileBean = createScanFile(VipManager.videoType, f);
                            if (listener != null) {
                                listener.onFileFound(scanFileBean);
                            }
                            results.add(scanFileBean);
                            reportProgress(f);
                            return true;
                        } else if (RecycleFileUtils.isApkFile(f)) {
                            ScanFileBean scanFileBean = createScanFile(VipManager.apkType, f);
                            if (listener != null) {
                                listener.onFileFound(scanFileBean);
                            }
                            results.add(scanFileBean);
                            reportProgress(f);
                            return true;
                        }
                        return false;
                    }

                    private void reportProgress(File f) {
                        try {
                            if (f != null) {
                                count++;
                            }

                            if (listener != null) {
                                listener.onProgress(count);
                            }
                        } catch (Exception e) {
                            LogUtils.o(e);
                        }
                    }
                }, false);
            }
        }).onError(new ErrorCallback<Throwable>() {
            @Override
            public void onFailure(Throwable t) {
                setScanning(false);
                LogUtils.o(t.getMessage());
            }
        }).onSuccess(new ResultCallback<Void>() {
            @Override
            public void onResult(Void t) {
                setScanning(false);
                if (listener != null) {
                    listener.onFinished(results.size());
                }
            }
        });
    }

    /**
     * 生成扫描到的文件信息
     */
    public final ScanFileBean createScanFile(String type, File f) {
        // The type comes from the caller's category, not from the file; the path and size are read
        // straight from f.
        ScanFileBean scanFileBean = new ScanFileBean();
        scanFileBean.setFileType(type);
        scanFileBean.setFileExtension(FileUtils.F(f));
        scanFileBean.setFileName(FileUtils.R(f));
        scanFileBean.setFileDate(FileUtils.H(f));
        scanFileBean.setFilePath(f.getPath());
        scanFileBean.setFileSize(f.length());
        return scanFileBean;
    }

    /**
     * 还原文件
     */
    public boolean restoreFile(final Context context, final String type, final String oripath, @Nullable final RestoreListener listener) {
        // False only for an empty type or path. True means the copy was queued, not that it
        // worked; the outcome arrives through listener.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(oripath)) {
            return false;
        }

        AppUtils.getExecutor().submit(new CallTask<String, String>() {
            @Override
            public String call() {
                // Photos and videos go through the context-taking save methods; any other type,
                // apk included, is copied by path.
                switch (type) {
                    case VipManager.photoType:
                        return RecycleFileUtils.saveImageToRecycle(context, oripath);
                    case VipManager.videoType:
                        return RecycleFileUtils.saveVideoToRecycle(context, oripath);
                    default:
                        return RecycleFileUtils.copyToRecycleFile(oripath);
                }
            }
        }).onError(new ErrorCallback<Throwable>() {
            @Override
            public void onFailure(Throwable t) {
                // A thrown error reaches listener.onError, whose default body does nothing.
                if (listener != null) {
                    listener.onError(t);
                }
                LogUtils.o(t.getMessage());
            }
        }).onSuccess(filepath -> {
            // An empty path is a copy that failed: it is told as an error, not as restored.
            if (TextUtils.isEmpty(filepath)) {
                if (listener != null) {
                    listener.onError(new IOException("Not restored: " + oripath));
                }
            } else {
                notifyRestored(context, listener, filepath);
            }
        });
        return true;
    }

    /**
     * Passes the scan_restored text followed by the new path to ToastUtils.R, then hands the path
     * to listener's onSuccess.
     */
    public static void notifyRestored(Context context, RestoreListener listener, String filepath) {
        ToastUtils.R(context.getString(R.string.scan_restored) + filepath);

        if (listener != null) {
            listener.onSuccess(filepath);
        }
    }

    /**
     * onError has a default body, so a lambda can implement just onSuccess as the single abstract
     * method.
     */
    public interface RestoreListener {
        default void onError(Throwable t) {
            NoOpCallbacks.ignore(this, t);
        }

        void onSuccess(String filePath);
    }

    /**
     * Callbacks for one scan: each found file, the running total after it, and the final count on
     * success.
     */
    public interface ScanListener {
        void onFileFound(ScanFileBean bean);

        void onProgress(int count);

        void onFinished(int result);
    }
}
