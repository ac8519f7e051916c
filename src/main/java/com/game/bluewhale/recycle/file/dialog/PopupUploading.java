/*
 * Shows a percentage that climbs from 0 to 100 on a timer and then marks the upload step done. M()
 * binds the view, stores a random total size in VipManager, and posts progressTask. Each run shows
 * the current value, adds 12, and reposts itself after 1600 ms until the clamp reaches 100.
 * finishUpload then sets uploadFragmentsMarkKey, resets the repair total, calls w(), and posts
 * true on START_REPAIR. N() requests the uploaded dialog and removes any pending tick.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.PopopUploadingBinding;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Random;

import throttle.ActionThrottle;

public class PopupUploading extends CenterPopupView {

    private PopopUploadingBinding binding;
    private Runnable progressTask = null;
    private int progress = 0;
    /**
     * The no-argument Handler uses the looper of the thread that constructs the popup.
     */
    private final Handler handler = new Handler();

    public PopupUploading(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popop_uploading;
    }

    @Override
    protected void M() {
        binding = PopopUploadingBinding.bind(getPopupImplView());
        progressTask = new Runnable() {
            @Override
            public void run() {
                advanceProgress();
                // progress only equals 100 after the clamp in advanceProgress, because steps of 12
                // from 0 go 96 then 108. This check is what stops the reposting.
                if (progress == 100) {
                    return;
                }
                handler.postDelayed(this, 1600);
            }
        };
        startFakeUpload();
    }

    @Override
    protected void N() {
        DialogHelper.getInstance().showUploadedDialog(getActivity());
        // A null token removes every pending post, so no tick runs after N().
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("SetTextI18n")
    private void advanceProgress() {
        // Trace: the values 0, 12, …, 96 are shown, then progress becomes 108. The next run clamps
        // it to 100, shows 100%, and finishes. That is ten runs over about 14.4 s.
        if (progress >= 100) {
            progress = 100;
        }
        binding.progressText.setText(progress + "%");
        if (progress >= 100) {
            finishUpload();
        } else {
            progress += 12;
        }
    }

    private void startFakeUpload() {
        // nextInt(1143) returns 0 to 1142, so the total is 1717 to 2859 MiB. For example, 500
        // gives 2217 MiB, or 2,324,692,992 bytes. The 1024L keeps the product a long, which is
        // needed because an int would overflow above 2047 MiB.
        long fragmentSize = (new Random().nextInt(1143) + 1717) * 1024L * 1024L;
        VipManager.setRepairTotalSizeValue(fragmentSize);
        handler.post(progressTask);
    }

    private void finishUpload() {
        // The upload is marked done and the total reset before w() is called, and START_REPAIR is
        // posted last.
        ActionThrottle.markDone(VipManager.uploadFragmentsMarkKey);
        VipManager.resetRepairTotalSize();
        w();
        LiveEventBus.get("START_REPAIR", Boolean.class).post(true);
    }
}
