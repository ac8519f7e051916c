/*
 * Runs the home screen of a file recovery tool. Each tile click first passes a 500 ms throttle and
 * a storage-permission check, then opens a scan, recycle-bin, backup, subscription or refund flow
 * and logs an analytics event. On creation it wires billing so that a purchase reloads the native
 * ad, refreshes and restores subscriptions, acts on launch extras and resumes a time-driven
 * folder-repair progress. That progress lives in VipManager: startRepairProgress catches up for
 * the minutes since the last saved time, then a handler loop adds a fixed step every 3 seconds
 * until the total is reached.
 */
package com.game.bluewhale.recycle.file.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.n_2;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.ActivityMainBinding;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.StoragePermission;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.game.bluewhale.recycle.file.utils.MoreAppUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;

import ads.AdUnit;

import app.analytics2.BillingManager;
import app.analytics2.FirebaseUtils;
import app.analytics2.GooglePurchaseListener;

import prefs.PrefsStore;

import tasks.TaskHandle;

import throttle.ActionThrottle;

import popup.PopupModule;

import popupconfig.PopupOptions;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static so that showNativeAd, itself static, can reach the layout; this field and instance
     * both point at the most recently created MainActivity.
     */
    public static ActivityMainBinding binding;
    public static MainActivity instance;
    /**
     * Read by checkVipAndShowPrompt: a launch without extras opens the subscription page only
     * while this is true, and start stores the caller's choice here.
     */
    public static boolean showVipHintDialog = true;
    public FirebaseUtils analytics;
    public BasePopupView popupView;
    public TaskHandle disposable;

    /**
     * Drives the repair tick loop; onDestroy clears all of its callbacks so ticking stops with the
     * screen.
     */
    public final Handler handler = new Handler();
    /**
     * Kept so that onRepairTick can repost this same runnable every 3 seconds.
     */
    public Runnable repairRunnable = null;


    /**
     * startActivity only queues the launch, so the flag set afterwards is already in place when
     * the new screen's onCreate reads it.
     */
    public static void start(Context context, boolean showVipHintMark) {
        context.startActivity(new Intent(context, MainActivity.class));
        showVipHintDialog = showVipHintMark;
    }

    /**
     * Reads the static instance and binding, so it must run after onCreate has assigned them; the
     * purchase listener and checkVipAndShowPrompt both call it.
     */
    public static void showNativeAd() {
        AdsManager.getInstance(instance).loadNative(instance, binding.nativeAdView, AdUnit.NATIVE_MAIN, "native_main");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The click mark under VipManager.clickMarkKey is shared with MediaActivity, so a click
        // within 500 ms of the last recorded one is dropped, and otherwise the new time is
        // recorded.
        if (ActionThrottle.isThrottled(TimeUnit.MILLISECONDS, 500L, VipManager.clickMarkKey)) return;
        ActionThrottle.markDone(VipManager.clickMarkKey);

        // Every tile needs storage access; without it the permission dialog is shown, and the same
        // view is clicked again once access is granted.
        if (!StoragePermission.hasStoragePermission(this)) {
            showPermissionDialog(v); // 请求权限
            return;
        }

        switch (v.getId()) {
            case R.id.main_toolbar_login:
                LoginActivity.start(this);
                break;
            case R.id.main_document: // 文档扫描
                ScanActivity.start(this, VipManager.documentType, false);
                analytics.logStringEvent(FirebaseUtils.homeDocumentScan, "main_doc");
                break;
            case R.id.main_photo: // 图片扫描
                ScanActivity.start(this, VipManager.photoType, false);
                analytics.logStringEvent(FirebaseUtils.homePhotoScan, "");
                break;
            case R.id.main_video: // 视频扫描
                ScanActivity.start(this, VipManager.videoType, false);
                analytics.logStringEvent(FirebaseUtils.homeVideoScan, "");
                break;
            case R.id.main_recycle: // 回收站
                // showInterstitial returning false means no ad was shown, so the bin opens at
                // once; otherwise openRecoverScreen opens it from the ad callback.
                if (!AdsManager.getInstance(this).showInterstitial(this, AdUnit.INTERSTITIAL_OTHER, ad -> openRecoverScreen(ad), "insert_enter_bin")) {
                    MediaRecoverActivity.start(this);
                }
                analytics.logStringEvent(FirebaseUtils.homeRecycleBin, "");
                break;
            case R.id.main_repair: // 文件夹修复
                // Until the upload mark is done the user is asked to upload first; afterwards the
                // progress dialog shows the running repair.
                if (!ActionThrottle.isDone(VipManager.uploadFragmentsMarkKey)) {
                    DialogHelper.getInstance().showAskUploadPopup(this);
                } else {
                    DialogHelper.getInstance().showRepairProgressDialog(this);
                }
                analytics.logStringEvent(FirebaseUtils.homeRepairFragments, "");
                break;
            case R.id.main_backup:
                ApkExtractActivity.start(this);
                analytics.logStringEvent(FirebaseUtils.homeBackupRestore, "");
                break;
            case R.id.main_free: // 免费App
                MoreAppUtils.openFreeApps();
                analytics.logStringEvent(FirebaseUtils.homeFreeApp, "");
                break;
            case R.id.main_subs: // 订阅
                VipFirstActivity.start(this);
                analytics.logStringEvent(FirebaseUtils.homeSubsClick, "");
                break;
            case R.id.main_my: // 个人
                PersonIndexActivity.start(this);
                break;
            case R.id.main_refund: // 快速退款
                // Users who are neither VIP nor in test-subscription mode get a toast and the
                // second subscription page instead of the refund dialog.
                if (!VipManager.isVip() && !VipManager.isTestSubs()) {
                    ToastUtils.R(getString(R.string.vip_second_toast));
                    VipSecondActivity.start(this, VipManager.actMainAction);
                } else
                    DialogHelper.getInstance().showRefundDialog(this, this);
                analytics.logStringEvent(FirebaseUtils.homeFastRefund, "");
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F3EEF6"), true);
        // binding and instance are both assigned before handleLaunchFlag, which may reach
        // showNativeAd and its use of both statics.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setOnClickListener(this);
        analytics = FirebaseUtils.getInstance(this);
        instance = this;
        observePurchases();
        VipManager.getInstance().refreshSubscriptions(this);
        VipManager.getInstance().restorePurchases(this);
        handleLaunchFlag();
        updateRecycleBadge();
        // Test-subscription mode is cleared on every creation, so the refund check depends on VIP
        // status alone until it is set again.
        VipManager.setTestSubs(false);
        n_2.S(true);
        observeRepairEvents();
    }

    public void moveToBack() {
        moveTaskToBack(true);
    }

    //监听购买VIP状态
    public final void observePurchases() {
        // Every purchase result reloads the native ad before the base listener handles the
        // purchase and its return value is passed on.
        BillingManager.getInstance().init(this)
                .addPurchaseListener(this, new GooglePurchaseListener() {
                    @Override
                    public boolean handlePurchase(@NonNull Purchase purchase, boolean isSuccess) {
                        showNativeAd();
                        return super.handlePurchase(purchase, isSuccess);
                    }
                });
    }

    /**
     * 更新回收站标记
     */
    public final void updateRecycleBadge() {
        // The badge shows only while VipManager reports being before its cutoff and the flag
        // stored under loginPrefKey is false or absent.
        boolean showBadge = VipManager.isBeforeSecondCutoff() && !PrefsStore.getBoolean(VipManager.loginPrefKey, false);
        if (showBadge)
            binding.subtitleText.setVisibility(View.VISIBLE);
        else
            binding.subtitleText.setVisibility(View.GONE);
    }

    public final void observeRepairEvents() {
        // Resumes at creation only a repair that has started (upload mark done) but not completed;
        // later starts come through a true START_REPAIR event.
        if (ActionThrottle.isDone(VipManager.uploadFragmentsMarkKey) && !ActionThrottle.isDone(VipManager.repairCompleteMarkKey))
            startRepairProgress();

        LiveEventBus.get("START_REPAIR", Boolean.class).observe(this, this::onRepairStart);
    }

    public final void startRepairProgress() {
        if (ActionThrottle.isDone(VipManager.repairCompleteMarkKey)) return;
        long total = VipManager.getRepairTotalSize();
        // Sizes above 1 MiB become megabytes and smaller ones kilobytes, and any result under 1024
        // gets 1024 added: 500 MiB gives 500 and then 1524, while 0 bytes gives 1024.
        float totalMb = total > 1024 * 1024 ? total / 1024f / 1024f : total / 1024f;
        if (totalMb < 1024f) totalMb = 1024f + totalMb;
        //总进度
        float finalTotalMb = totalMb;
        //时间系数
        float progressPerTick = totalMb / 20f / 4320f;
        // Each step is totalMb / 86400 (20 × 4320); for 1524 that is about 0.0176, so the 3-second
        // loop needs 86400 ticks, or 72 hours, from zero. This check stops early when the catch-up
        // alone already reaches the total.
        if (applyRepairLimit(finalTotalMb, computeProgress(finalTotalMb))) return;
        //继续后累计的进度
        VipManager.setRepairedSize(computeProgress(finalTotalMb));

        // The stored size now includes the catch-up, so the loop continues from it; the first tick
        // runs as soon as the handler reaches it.
        repairRunnable = () -> onRepairTick(progressPerTick, finalTotalMb);
        handler.post(repairRunnable);
    }

    public final void showPermissionDialog(View view) {
        final PopupModule.PopupBuilder builder = new PopupModule.PopupBuilder(this);
        // All three dismiss options are turned off, so neither a tap outside, the back key nor
        // auto-dismiss ends the dialog.
        Boolean disabled = Boolean.FALSE;
        PopupOptions options = builder.options;
        options.autoDismiss = disabled;
        options.dismissOnTouchOutside = disabled;
        options.dismissOnBackPressed = disabled;
        BasePopupView popupView = builder.createConfirmPopup(getString(R.string.permission_storage_title),
                getString(R.string.permission_storage_content),
                getString(R.string.dialog_cancel),
                getString(R.string.permission_storage_access),
                () -> runWithStoragePermission(view),
                () -> dismissPopup(),
                false,
                R.layout.dialog_access
        );
        // Stored in the field because runWithStoragePermission and dismissPopup act on it later.
        this.popupView = popupView;
        popupView.S();
    }

    public final void handleLaunchFlag() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            //判断进入扫描界面标记
            if (getIntent().hasExtra("flag")) {
                // Flags 1, 2 and 3 open photo, video and document scans with the third argument
                // true; any other value, or extras without a flag, does nothing further.
                int flag = getIntent().getIntExtra("flag", 0);
                switch (flag) {
                    case 1:
                        ScanActivity.start(this, VipManager.photoType, true);
                        break;
                    case 2:
                        ScanActivity.start(this, VipManager.videoType, true);
                        break;
                    case 3:
                        ScanActivity.start(this, VipManager.documentType, true);
                        break;
                }
            }
        } else {
            // Only a launch without extras checks VIP status here.
            checkVipAndShowPrompt(false);
        }
    }

    //判断Vip并提示回收
    public final boolean checkVipAndShowPrompt(boolean vipOnly) {
        // A non-VIP user gets false, and the first subscription page opens only when vipOnly is
        // false and showVipHintDialog is set; a VIP user gets the native ad loaded and true.
        if (!VipManager.isVip()) {
            if (!vipOnly && showVipHintDialog) {
                VipFirstActivity.start(this);
            }
            return false;
        }
        showNativeAd();
        return true;
    }

    public final float computeProgress(float total) {
        long cancelTime = VipManager.getRepairCancelTime();
        // Counts whole minutes since the saved time, truncated, so 150 seconds counts as 2. Each
        // minute adds total / 86400, so a repair from zero completes after 86400 minutes (60 days)
        // away from the screen.
        long second = (System.currentTimeMillis() - cancelTime) / 1000;
        long minute = second / 60;
        return VipManager.getRepairedSize() + (total / 20f / 4320f * (float) minute);
    }

    public final boolean applyRepairLimit(float total, float newValue) {
        // At or past the total, the size is clamped to the total and the percent set to 100;
        // returning true tells callers not to schedule more ticks.
        if (newValue >= total) {
            VipManager.setRepairedSize(total);
            VipManager.setRepairPercent(100);
            return true;
        }
        return false;
    }

    private void onRepairTick(float progressPerTick, float totalMb) {
        float value = VipManager.getRepairedSize() + progressPerTick;
        if (applyRepairLimit(totalMb, value)) return;
        VipManager.setRepairedSize(value);
        // Saving the time on each tick makes computeProgress count only the minutes after the last
        // tick when the repair resumes.
        VipManager.setRepairCancelTime(System.currentTimeMillis());
        // Posts UPDATE_REPAIR for observers elsewhere before rescheduling the tick.
        LiveEventBus.get("UPDATE_REPAIR", Boolean.class).post(true);
        handler.postDelayed(repairRunnable, 3000L);
    }

    private void onRepairStart(Boolean result) {
        if (result) startRepairProgress();
    }

    private void openRecoverScreen(InterstitialAd ad) {
        MediaRecoverActivity.start(this);
    }

    public final void runWithStoragePermission(View view) {
        if (!StoragePermission.hasStoragePermission(this)) {
            // On grant, the click handler runs again for the same view; a denial does nothing.
            StoragePermission.requestStoragePermission(this, new StoragePermission.PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    popupView.w();
                    onClick(view);
                }

                @Override
                public void onDenied(List<String> permissions, boolean isNever) {
                }
            });
            return;
        }
        // With access already held, the click is replayed directly.
        onClick(view);
    }

    private void dismissPopup() {
        popupView.w();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a result with request code 201 and RESULT_CANCELED recomputes the badge.
        if (requestCode == 201 && resultCode == RESULT_CANCELED)
            updateRecycleBadge();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (disposable != null) disposable.dispose();
        // Stops the repair loop and records the stop time, so the next startRepairProgress catches
        // up from this moment.
        handler.removeCallbacksAndMessages(null);
        VipManager.setRepairCancelTime(System.currentTimeMillis());
        super.onDestroy();
    }

    @Override
    public void handleBack() {
        // Once the daily rating flag is true the back key simply finishes; otherwise the rating
        // dialog is shown instead.
        if (PrefsStore.getBoolean(VipManager.dailyRatingKey, false))
            finish();
        else
            DialogHelper.getInstance().showRatingDialog(this, this, true);
    }
}
