/*
 * Shows a recovering state for two seconds, then switches to the complete layout and reports the
 * recovered item's index through a static callback. While the timer runs, the scanned file from
 * the intent is stored as a MediaFile record through RestoreDao on a background thread. Back is
 * ignored until the result is shown, and the recycle-bin button opens MediaRecoverActivity and
 * closes this screen.
 */
package com.game.bluewhale.recycle.file.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.d0_2;
import com.blankj.utilcode.util.g_2;
import com.blankj.utilcode.util.w1_2;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.ActivityRecResultBinding;
import com.game.bluewhale.recycle.file.model.ScanFileBean;
import com.whale.restore.room.MediaRestoreDatabase;

import java.io.File;

import callback.ItemCallback;

import dao.RestoreDao;

import model.MediaFile;

import mime.MimeTypeUtils;

public class RecResultActivity extends BaseActivity {
    public ActivityRecResultBinding binding;
    /**
     * The intent extra key that holds the Serializable ScanFileBean.
     */
    public static final String EXTRA_SCAN_FILE_BEAN = "scanFileBean";

    /**
     * These are static, so each start() replaces the callback and index for any instance still
     * open. sIndex is -1 until start() sets it; the callback is dropped once the screen closes.
     */
    public static ItemCallback sCallback;
    public static int sIndex = -1;

    public ScanFileBean scanFileBean;
    public Context context;
    public Handler handler;
    public Runnable resultRunnable;
    /**
     * Becomes true when resultRunnable has switched to the complete layout. handleBack checks it.
     */
    public boolean resultReady = false;
    public RestoreDao restoreDao;

    public static ItemCallback getCallback() {
        return sCallback;
    }

    public static int getIndex() {
        return sIndex;
    }

    /**
     * The callback and index are stored in the static fields before the activity is started. The
     * bean travels in the intent.
     */
    public static void start(Context context, ScanFileBean scanFileBean, int index, ItemCallback callback) {
        sCallback = callback;
        sIndex = index;
        Intent intent = new Intent(context, RecResultActivity.class);
        intent.putExtra(EXTRA_SCAN_FILE_BEAN, scanFileBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        g_2.S(this);
        g_2.L(this, true);
        this.context = getApplicationContext();
        // The handler is bound to the main looper, so the delayed runnable updates views on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        // The DAO comes from the database instance for the application context, which was set just
        // above.
        restoreDao = MediaRestoreDatabase.getInstance(context).restoreDao();
        setupRecord();
    }

    private void saveRecord(MediaFile mediaFile) {
        restoreDao.insert(mediaFile);
    }

    public final void setupRecord() {
        // If the bean is missing, no record is saved, but the timer and the buttons are still set
        // up.
        scanFileBean = (ScanFileBean) getIntent().getSerializableExtra(EXTRA_SCAN_FILE_BEAN);
        if (scanFileBean != null) {
            File file = new File(scanFileBean.getFilePath());
            MediaFile mediaFile = new MediaFile();
            mediaFile.setFileName(d0_2.R(file));
            mediaFile.setFileType(MimeTypeUtils.getFileType(MimeTypeUtils.getMimeType(file)));
            mediaFile.setOriginalPath(scanFileBean.getFilePath());
            mediaFile.setMimeType(MimeTypeUtils.getMimeType(file));
            // The record uses the file as it is now: protectPath is the file's own path,
            // deleteTime is its last-modified time, and File.length returns 0 for a file that does
            // not exist.
            mediaFile.setFileSize(file.length());
            mediaFile.setProtectPath(file.getPath());
            mediaFile.setDeleteTime(file.lastModified());
            mediaFile.setScanRecFile(true);
            mediaFile.setScanFileType(scanFileBean.getFileType());
            // Database writes must stay off the main thread
            new Thread(() -> saveRecord(mediaFile)).start();
        }

        resultRunnable = new Runnable() {
            @Override
            public void run() {
                binding.recoveringLayout.setVisibility(View.GONE);
                binding.recoverCompleteLayout.setVisibility(View.VISIBLE);
                binding.recoveryTitle.setText(w1_2.e(R.string.recovery_complete));
                resultReady = true;
                // With no callback registered, the result is still shown but nothing is notified.
                if (sCallback == null) {
                    return;
                }
                sCallback.onItemRecovered(sIndex);
            }
        };

        // The complete state appears 2000 ms after setup.
        handler.postDelayed(resultRunnable, 2000);

        binding.backIcon.setOnClickListener(v -> handleBack());
        binding.btnGoRecBin.setOnClickListener(v -> onGoRecycleBinClicked(v));
    }

    private void onGoRecycleBinClicked(View view) {
        MediaRecoverActivity.start(this);
        // finish closes this screen after the recycle-bin screen is started.
        finish();
    }

    @Override
    public void handleBack() {
        // Back is ignored until the result is shown
        if (!resultReady) {
            return;
        }
        super.handleBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps it from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(resultRunnable);
        // A closed screen keeps no callback.
        if (isFinishing()) sCallback = null;
    }
}
