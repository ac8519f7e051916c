/*
 * Shows repair progress as a repaired-size text and a percentage stored through VipManager, and
 * offers a speed-up. VIP users get one free 500 speed-up per day. Other users can watch a rewarded
 * interstitial that adds 50, up to ten times a day. The reward is split across two callbacks:
 * onRewardEarned sets pendingAccelerate, and onDismissed applies the bonus. Counters are persisted
 * and reset when the stored click day differs from today. The view refreshes when UPDATE_REPAIR
 * posts true and switches to a completed state once the repaired size reaches the target.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.w1_2;
import com.blankj.utilcode.util.x1_2;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.PopupRepairProgressBinding;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.CenterPopupView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import ads.AdUnit;

import throttle.ActionThrottle;

public class PopupRepairProgress extends CenterPopupView implements AdsManager.RewardedInterstitialCallback {

    private PopupRepairProgressBinding binding;

    /**
     * Ad speed-ups used today. Loaded from VipManager in updateSizeInfo and capped at
     * MAX_ACCELERATE_COUNT.
     */
    private int accelerateCount = 0;
    private static final int MAX_ACCELERATE_COUNT = 10;
    /**
     * VIP speed-ups used today, capped at MAX_DAILY_ACCELERATE.
     */
    private int dailyAccelerateCount = 0;
    private static final int MAX_DAILY_ACCELERATE = 1;
    /**
     * Set when the accelerate ad grants its reward and cleared in onDismissed, so each reward
     * applies the bonus once, after the ad closes.
     */
    private boolean pendingAccelerate = false;

    public PopupRepairProgress(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_repair_progress;
    }

    @Override
    protected void M() {
        binding = PopupRepairProgressBinding.bind(getPopupImplView());

        binding.tvIKnow.setOnClickListener(this::onCloseClicked);
        binding.tvNoThanks.setOnClickListener(this::onCancelClicked);
        binding.tvAccelerate.setOnClickListener(this::onAccelerateClicked);

        updateProgressInfo();
        updateSizeInfo();

        // Passing this popup as the LifecycleOwner ties the subscription to the popup's lifecycle.
        LiveEventBus.get("UPDATE_REPAIR", Boolean.class).observe(this, this::onRepairUpdate);
    }

    @Override
    public void onDismissed() {
        //广告看完后加速
        if (pendingAccelerate) {
            // Adds 50 to the stored repaired size, matching the 50MB tip, and persists the counter
            // so the daily cap holds across reopenings.
            addAccelerateBonus(50);
            Toast.makeText(getActivity(), w1_2.e(R.string.accelerate_success), Toast.LENGTH_LONG).show();
            accelerateCount++;
            VipManager.setUserAccCount(accelerateCount);
            pendingAccelerate = false;
        }
    }

    @Override
    public void onRewardEarned(AdUnit adUnit) {
        // Compares unit keys, so a reward from any other ad unit leaves pendingAccelerate
        // unchanged.
        if (TextUtils.equals(adUnit.getKey(), AdUnit.R_INTERSTITIAL_REPAIR_ACCELERATE.getKey())) {
            pendingAccelerate = true;
        }
    }

    private void onCloseClicked(View v) {
        w();
    }

    private void onCancelClicked(View v) {
        w();
    }

    private void onAccelerateClicked(View v) {
        accelerate();
    }

    private void onRepairUpdate(Boolean update) {
        if (update) {
            updateProgressInfo();
        }
    }

    private void accelerate() {
        AdsManager adsManager = AdsManager.getInstance(getActivity());
        // Null means no ad of this unit is ready.
        RewardedInterstitialAd rewardedInterstitialAd = adsManager.getRewardedInterstitial(getActivity(), AdUnit.R_INTERSTITIAL_REPAIR_ACCELERATE);
        // Only the unpaid speed-up needs an ad.
        if (rewardedInterstitialAd == null && !VipManager.isVip()) {
            // Non-VIP user with no ad ready: only a toast is shown and no counter changes.
            ToastUtils.V(w1_2.e(R.string.restore_no_ads));
        } else {
            // The VIP path never uses the ad, so it works even when none is loaded.
            if (VipManager.isVip()) {
                if (dailyAccelerateCount < MAX_DAILY_ACCELERATE) {
                    addAccelerateBonus(500); //加速 500MB
                    ToastUtils.R(w1_2.e(R.string.accelerate_success));
                    // Persisted immediately. With MAX_DAILY_ACCELERATE at 1, a second tap on the
                    // same day shows the limit toast.
                    dailyAccelerateCount++;
                    VipManager.setSubsAccCount(dailyAccelerateCount);
                } else {
                    ToastUtils.R(w1_2.e(R.string.accelerated_limit_tips));
                }
            } else {
                // The counter is not raised here. It rises in onDismissed only after a reward, so
                // an ad that grants no reward costs no attempt.
                if (accelerateCount < MAX_ACCELERATE_COUNT) {
                    AdsManager.getInstance(getActivity()).
                            showRewardedInterstitial(getActivity(), rewardedInterstitialAd, AdUnit.R_INTERSTITIAL_REPAIR_ACCELERATE, this, "r_insert_repair");
                } else {
                    ToastUtils.R(w1_2.e(R.string.accelerated_limit_tips));
                }
            }
        }
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n", "DefaultLocale"})
    private void updateSizeInfo() {
        long repairTotalSize = VipManager.getRepairTotalSize();
        float size;
        String unit;
        // Totals above 1 MiB are shown in MB, others in KB. For example, 2,324,692,992 bytes gives
        // 2217MB and 512,000 bytes gives 500KB.
        if (repairTotalSize > 1024 * 1024) {
            size = repairTotalSize / 1024f / 1024f;
            unit = "MB";
        } else {
            size = repairTotalSize / 1024f;
            unit = "KB";
        }
        // %.0f rounds the size to a whole number of units.
        binding.tvRepairValue.setText(String.format("%.0f%s", size, unit));

        binding.tvTip1.setText(w1_2.e(R.string.watch_ad_repair_s, "50MB"));
        binding.tvTip2.setText(w1_2.e(R.string.subs_repair_s, "500MB"));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        long accelerateClickTime = VipManager.getAccelerateClickTime();
        Date today = new java.util.Date(System.currentTimeMillis());
        Date lastClickDate = new java.util.Date(accelerateClickTime);

        // Days are compared as yyyy/MM/dd strings in the default time zone. On a new day the click
        // time moves to now and both counters are reset to 0 before being read back below.
        if (!simpleDateFormat.format(today).equals(simpleDateFormat.format(lastClickDate))) {
            VipManager.setAccelerateClickTime(System.currentTimeMillis());
            VipManager.setUserAccCount(0);
            VipManager.setSubsAccCount(0);
        }
        accelerateCount = VipManager.getUserAccCount();
        dailyAccelerateCount = VipManager.getSubsAccCount();

        // Preloads the accelerate ad only while the repair is unfinished and the relevant counter
        // is still under its cap.
        if (!ActionThrottle.isDone(VipManager.repairCompleteMarkKey)) {
            if (VipManager.isVip() ? dailyAccelerateCount < MAX_DAILY_ACCELERATE : accelerateCount < MAX_ACCELERATE_COUNT) {
                AdsManager.getInstance(getActivity()).loadRewardedInterstitialArray(getActivity(), AdUnit.R_INTERSTITIAL_REPAIR_ACCELERATE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateProgressInfo() {
        // The total comes from VipManager in bytes. curSize is in display units, the same units
        // that addAccelerateBonus adds.
        long fragmentSize = VipManager.getRepairTotalSize();
        float curSize = VipManager.getRepairedSize();

        DecimalFormat df = new DecimalFormat("##0.00");
        float size;
        String unit;
        if (fragmentSize > 1024 * 1024) {
            size = fragmentSize / 1024f / 1024f;
            unit = "MB";
        } else {
            size = fragmentSize / 1024f;
            unit = "KB";
        }
        // A target below 1024 display units is raised by 1024. For example, 500KB becomes 1524KB,
        // while 2217MB stays as it is.
        if (size < 1024) {
            size += 1024;
        }
        // The displayed repaired size is capped at the target. curSize is clamped as well, so the
        // percentage never exceeds 100.
        if (curSize < size) {
            binding.tvSRepaired.setText(w1_2.e(R.string.s_been_repaired, df.format(curSize) + unit));
        } else {
            binding.tvSRepaired.setText(w1_2.e(R.string.s_been_repaired, df.format(size) + unit));
            curSize = size;
        }
        // For example, 554.25 of 2217 gives 25.0, which is stored as 25 after truncation.
        float percent = (curSize / size) * 100;
        VipManager.setRepairPercent((int) percent);

        if (curSize >= size) {
            // On first completion, showDelayedDialog is called with the integrate-fragments text,
            // and showRepairComplete is passed to x1_2.t0 with a 2000 ms delay. Once the mark is
            // set, the completed state is shown immediately.
            if (!ActionThrottle.isDone(VipManager.repairCompleteMarkKey)) {
                DialogHelper.getInstance().showDelayedDialog(getActivity(), w1_2.e(R.string.integrate_fragments), 2000L);
                x1_2.t0(this::showRepairComplete, 2000L);
            } else {
                showRepairComplete();
            }
        }
    }

    /**
     * Leaves only tvIKnow visible and sets repairCompleteMarkKey, so later openings skip the delay
     * and updateSizeInfo stops preloading ads.
     */
    private void showRepairComplete() {
        binding.tvTitle.setText(w1_2.e(R.string.repair_complete));
        binding.llBar.setVisibility(GONE);
        binding.tvSRepaired.setVisibility(GONE);
        binding.tvTip1.setVisibility(GONE);
        binding.tvTip2.setVisibility(GONE);
        binding.llOptions.setVisibility(GONE);
        binding.tvIKnow.setVisibility(VISIBLE);
        ActionThrottle.markDone(VipManager.repairCompleteMarkKey);
    }


    private void addAccelerateBonus(float addSize) {
        // Reads, adds and writes the stored value, so the bonus persists across openings.
        float repairedSize = VipManager.getRepairedSize();
        repairedSize += addSize;
        VipManager.setRepairedSize(repairedSize);
    }
}
