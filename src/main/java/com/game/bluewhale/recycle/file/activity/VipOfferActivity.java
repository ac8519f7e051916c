/*
 * Offer screen that sells either the free-trial weekly subscription or a one-time purchase. It
 * implements GooglePurchaseListener.PurchaseResultCallback, whose methods handle the connection,
 * purchase and close events. The week price is read from preferences when the screen is created
 * and again each time the purchase flow closes. A purchase sends local broadcasts chosen by SKU
 * and then finishes the screen.
 */
package com.game.bluewhale.recycle.file.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.Purchase;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.ActivityVipOfferBinding;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;

import prefs.PrefsStore;

import app.analytics2.BillingManager;
import app.analytics2.FirebaseUtils;
import app.analytics2.GooglePurchaseListener;

public class VipOfferActivity extends BaseActivity implements GooglePurchaseListener.PurchaseResultCallback, View.OnClickListener {
    public ActivityVipOfferBinding binding;
    public BillingManager billingManager;
    public FirebaseUtils analytics;

    /**
     * Takes an Activity rather than any Context, so startActivity runs from an existing task.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, VipOfferActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#9F22FF"), false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_offer);
        binding.setOnClickListener(this);

        analytics = FirebaseUtils.getInstance(this);
        setupBilling();
        showPrices();
    }

    public final void setupBilling() {
        BillingManager.setDebug(true);
        billingManager = BillingManager.instance;
        billingManager.addListener(this, new GooglePurchaseListener());
    }

    public final void showPrices() {
        String weekPrice = PrefsStore.getString(VipManager.subsFreePrefKey, "$13.99");
        String payTip = getString(R.string.vip_week_trial_tip);
        String freeNote = getString(R.string.vip_offer_note);
        binding.payTipText.setText(String.format(payTip, weekPrice));
        // Unlike the trial tip, the note also has the week price filled into it.
        binding.noteText.setText(String.format(freeNote, weekPrice));
    }

    @Override
    public void onConnected() {
        // The VipManager subscription refresh runs once billing reports it is connected.
        VipManager.getInstance().refreshSubscriptions(this);
    }

    @Override
    public void onResponse(int responseCode) {
    }

    @Override
    public void onPurchased(Purchase purchase, String skuId) {
        // A switch on a String compares with equals, so the SKU must exactly match a VipManager
        // constant. The free-trial case has no break and runs on into the next case, so a trial
        // purchase sends updateVipAction and then payVipAction.
        switch (skuId) {
            case VipManager.freeWeeklyPaySku:          // 周订阅商品免费试用
                VipManager.setVip(true);
                VipManager.setSubsFree(true);
                sendVipBroadcast(VipManager.updateVipAction);
            case VipManager.subPurchaseSku:
                sendVipBroadcast(VipManager.payVipAction);
                break;
        }
        // Runs for every SKU, including one that matches no case.
        finish();
    }

    @Override
    public void onClosed() {
        // Redraws the prices after the purchase flow closes, picking up any price stored in the
        // meantime.
        showPrices();
    }

    public final void sendVipBroadcast(String type) {
        // The type string serves as both the action and the boolean extra key, the same shape
        // VipFirstActivity uses for updateVipAction.
        Intent intent = new Intent(type);
        intent.putExtra(type, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_rec_trial:
                // The trial is bought as a subscription and the offer as a one-time product, and
                // each is logged under a different analytics event.
                billingManager.purchaseSubscription(this, VipManager.freeWeeklyPaySku);
                analytics.logStringEvent(FirebaseUtils.allClickFreeSubs, "VipOffer");
                break;
            case R.id.vip_rec_offer:
                billingManager.purchaseProduct(this, VipManager.subPurchaseSku);
                analytics.logStringEvent(FirebaseUtils.allClickIap, "VipOffer");
                break;
            case R.id.vip_rec_close:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (billingManager != null) {
            billingManager.removeListener(this);
        }
        super.onDestroy();
    }
}
