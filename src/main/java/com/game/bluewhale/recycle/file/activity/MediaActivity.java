/*
 * Plays one media file with ExoPlayer and restores it on request, returning its list position to
 * the launching screen. start packs the path, type, position and a restore flag into the intent
 * and launches through the caller's ActivityResultLauncher. readIntent unpacks them, finishes
 * early when the path is empty or the position is missing, and may restore at once. VIP users
 * restore directly; others get a dialog whose purchase, interstitial and rewarded-ad callbacks all
 * come back here and trigger startRestore, while the player plays when started, pauses when
 * stopped and is released on destroy.
 */
package com.game.bluewhale.recycle.file.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.ActivityMediaViewerBinding;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.FileScanner;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdUnit;

import app.analytics2.GooglePurchaseListener;

import prefs.PrefsStore;

import throttle.ActionThrottle;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MediaActivity extends BaseActivity implements View.OnClickListener, GooglePurchaseListener.PurchaseResultCallback, AdsManager.RewardedInterstitialCallback, AdsManager.InterstitialCallback {

    public ActivityMediaViewerBinding binding;

    /**
     * 用于全局操作每个item的数据
     */
    public int position;
    /**
     * Intent keys; the position key also carries the result back in returnResult.
     */
    public static final String EXTRA_ITEM_POSITION = "item_position";
    /**
     * 文件完整路径
     */
    public String filePath = "";
    public static final String EXTRA_FILE_PATH = "file_path";
    /**
     * 文件类型
     */
    public String fileType = "";
    public static final String EXTRA_FILE_TYPE = "file_type";
    /**
     * 是否直接恢复
     */
    public boolean isRestore = false;
    public static final String EXTRA_IS_RESTORE = "is_restore";
    /**
     * Stays null when readIntent finishes early, which is why the lifecycle methods check it.
     */
    public ExoPlayer player;

    public static void start(Context context, String path, String type, int position, boolean isRestore, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, path);
        intent.putExtra(EXTRA_FILE_TYPE, type);
        intent.putExtra(EXTRA_ITEM_POSITION, position);
        intent.putExtra(EXTRA_IS_RESTORE, isRestore);
        // Launched for a result, so the RESULT_OK intent from returnResult reaches the caller's
        // launcher callback.
        launcher.launch(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Shares the 500 ms click mark with the main screen, so a click right after one there is
        // dropped too.
        if (ActionThrottle.isThrottled(TimeUnit.MILLISECONDS, 500L, VipManager.clickMarkKey)) return;
        ActionThrottle.markDone(VipManager.clickMarkKey);
        switch (v.getId()) {
            case R.id.media_view_back:
                finish();
                break;
            case R.id.media_view_restore:
                // This activity is passed as every callback. Restoring then happens from
                // onPurchased, onDismissed(ad) or onRewardEarned.
                if (!VipManager.isVip()) {
                    DialogHelper.getInstance().showAdsRecDialog(this, this, fileType, this, this, this);
                } else {
                    startRestore();
                }
                break;
        }
    }

    /**
     * 执行恢复的操作
     */
    public final void startRestore() {
        // FileScanner does the restore, and its callback receives the new path, though only the
        // position goes into the result; the rating prompt is requested after restoreFile returns,
        // whether or not the callback has run.
        FileScanner.getInstance().restoreFile(this, fileType, filePath, newPath -> returnResult(newPath));
        showRatingIfNeeded();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_viewer);
        binding.setOnClickListener(this);
        readIntent();
        StatusBarUtils.setStatusBarPadding(this, binding.statusLayout,false);
    }

    public final void readIntent() {
        final Intent intent = getIntent();
        position = intent.getIntExtra(EXTRA_ITEM_POSITION, -1);
        filePath = intent.getStringExtra(EXTRA_FILE_PATH);
        fileType = intent.getStringExtra(EXTRA_FILE_TYPE);
        isRestore = intent.getBooleanExtra(EXTRA_IS_RESTORE, false);
        // The default -1 marks a missing position; that or an empty path closes the screen before
        // any player is built.
        if (TextUtils.isEmpty(filePath) || position == -1) {
            finish();
            return;
        }
        // A true restore flag restores immediately, and the file is still played afterwards.
        if (isRestore) startRestore();
        initPlayer();
    }

    /**
     * 初始化播放器
     */
    public final void initPlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(filePath)));
        player.setMediaItem(mediaItem);
        player.setPlayWhenReady(true);
        // Starts at window 0, position 0, and plays as soon as prepare has buffered enough.
        player.seekTo(0, 0);
        player.prepare();
    }

    @Override
    public void onResponse(int responseCode) {

    }

    @Override
    public void handleBack() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Playback goes on when the screen is shown again.
        if (player != null) player.setPlayWhenReady(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // No playback while the screen is hidden.
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) player.release();
    }

    @Override
    public void onPurchased(Purchase purchase, String productId) {
        // Only the ad-purchase product starts a restore; other product ids are ignored.
        if (productId.equals(VipManager.adPurchaseSku))
            startRestore();
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onDismissed(InterstitialAd ad) {
        // Only the INTERSTITIAL_OTHER unit restores on dismissal, compared by its ad unit id
        // string.
        if (ad.getAdUnitId().equals(AdUnit.INTERSTITIAL_OTHER.getAdUnitId()))
            startRestore();
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onRewardEarned(AdUnit adUnit) {
        // Any rewarded unit's reward restores, without checking which unit it was.
        startRestore();
    }

    public final void showRatingIfNeeded() {
        // The dialog is skipped once the daily rating flag is true; this call passes false, where
        // the main screen's back key passes true.
        if (PrefsStore.getBoolean(VipManager.dailyRatingKey, false))
            return;
        DialogHelper.getInstance().showRatingDialog(this, this, false);
    }

    private void returnResult(String newPath) {
        Intent intent = new Intent();
        // The caller gets back the list position of the restored item under the same key that
        // launched this screen.
        intent.putExtra(EXTRA_ITEM_POSITION, position);
        setResult(RESULT_OK, intent);
    }
}
