/*
 * Second paywall for the weekly free-trial subscription, opened with a tag saying where it came
 * from. Its billing wiring matches VipFirstActivity: a listener on the shared BillingManager
 * refreshes subscriptions on setup and redraws the price on product details. On purchase it sets
 * the VIP flags, broadcasts and closes. Closing depends on the source: from main it just finishes,
 * and from the first paywall it tries an interstitial and has MainActivity show its native ad
 * before finishing.
 */
package com.game.bluewhale.recycle.file.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.p;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.ActivityVipSecondBinding;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import prefs.PrefsStore;

import java.util.List;

import ads.AdUnit;
import app.analytics2.BillingManager;
import app.analytics2.FirebaseUtils;
import app.analytics2.GooglePurchaseListener;

public class VipSecondActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for the source tag; start writes it and onCreate reads it into fromSource.
     */
    public static final String IS_FROM_EXTRA = "is_from";
    public ActivityVipSecondBinding binding;
    public BillingManager billingManager;
    public FirebaseUtils analytics;
    /**
     * Starts empty, but onCreate overwrites it with the extra, which is null when the launcher
     * left it out. exitOrShowAd calls equals on the constants, so a null value does not throw.
     */
    public String fromSource = "";

    public static void start(Context context, String isFrom) {
        Intent intent = new Intent(context, VipSecondActivity.class);
        intent.putExtra(IS_FROM_EXTRA, isFrom);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#9F22FF"), false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_second);
        binding.setOnClickListener(this);
        analytics = FirebaseUtils.getInstance(this);
        fromSource = getIntent().getStringExtra(IS_FROM_EXTRA);
        onInitHook();
        setupBilling();
        showPrice();
    }

    public final void onInitHook() {
    }

    public final void setupBilling() {
        BillingManager.setDebug(true);
        billingManager = BillingManager.instance;
        billingManager.addListener(this, new GooglePurchaseListener() {
            @Override
            public void onSetupFinished(boolean autoRenewing) {
                super.onSetupFinished(autoRenewing);
                VipManager.getInstance().refreshSubscriptions(VipSecondActivity.this);
            }

            @Override
            public void onProductDetails(@NonNull String sku, @NonNull List<p> skuDetails, boolean isPurchased) {
                super.onProductDetails(sku, skuDetails, isPurchased);
                showPrice();
            }

            @Override   // 内购成功时调用
            public boolean handlePurchase(@NonNull Purchase purchase, boolean isPurchased) {
                VipManager.setVip(true);
                // Same order as in VipFirstActivity: flags first so receivers see VIP state, then
                // the broadcast, then finish before the base handler.
                VipManager.setSubsFree(true);
                sendVipBroadcast();
                finish();
                return super.handlePurchase(purchase, isPurchased);
            }
        });
    }

    public final void showPrice() {
        // Uses the same fallback price as the other paywalls when nothing is stored.
        String weekPrice = PrefsStore.getString(VipManager.subsFreePrefKey, "$13.99");
        String payTip = getString(R.string.vip_week_trial_tip);
        binding.refundPayTip.setText(String.format(payTip, weekPrice));
    }

    public final void sendVipBroadcast() {
        Intent intent = new Intent(VipManager.updateVipAction);
        intent.putExtra(VipManager.updateVipAction, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Called back when the interstitial path is taken. The ad argument is not used, and the screen
     * closes the same way as when no ad is shown.
     */
    private void finishAfterAd(InterstitialAd interstitialAd) {
        MainActivity.showNativeAd();
        finish();
    }

    public final void exitOrShowAd() {
        // A source matching neither constant takes no branch, so the screen stays open.
        if (VipManager.actMainAction.equals(fromSource)) {
            finish();
        } else if (VipManager.actStartVipAction.equals(fromSource)) {
            AdsManager ads = AdsManager.getInstance(this);
            // On a false result, the same two steps as finishAfterAd run inline, so both paths end
            // the same way.
            if (!ads.showInterstitial(this, AdUnit.INTERSTITIAL_OTHER,
                    this::finishAfterAd, "insert_vip_second_back")) {
                MainActivity.showNativeAd();
                finish();
            }
        }
    }

    @Override
    public void handleBack() {
        exitOrShowAd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_refund_trial:
                billingManager.purchaseSubscription(this, VipManager.freeWeeklyPaySku);
                analytics.logStringEvent(FirebaseUtils.allClickFreeSubs, "VipSecond");
                break;
            case R.id.vip_second_close:
                handleBack();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (billingManager != null) {
            // Detaches from the shared BillingManager so its callbacks no longer target this
            // finished screen.
            billingManager.removeListener(this);
        }
        super.onDestroy();
    }
}
