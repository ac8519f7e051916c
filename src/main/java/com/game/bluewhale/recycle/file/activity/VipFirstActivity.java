/*
 * First paywall, offering the weekly subscription with a free trial. It attaches a purchase
 * listener to the shared BillingManager and shows the week price from preferences, redrawing it
 * when product details arrive. A purchase marks the user as VIP, sends a local broadcast and
 * closes the screen. Leaving without buying opens VipSecondActivity, and onDestroy removes the
 * listener.
 */
package com.game.bluewhale.recycle.file.activity;

import android.annotation.SuppressLint;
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
import com.game.bluewhale.recycle.file.databinding.ActivityVipFirstBinding;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;

import prefs.PrefsStore;

import java.util.List;

import app.analytics2.BillingManager;
import app.analytics2.FirebaseUtils;
import app.analytics2.GooglePurchaseListener;

public class VipFirstActivity extends BaseActivity implements View.OnClickListener {
    public ActivityVipFirstBinding binding;
    public BillingManager billingManager;
    public FirebaseUtils analytics;
    public int selectedIndex;

    public static void start(Context context) {
        Intent intent = new Intent(context, VipFirstActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#9F22FF"), false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_first);
        binding.setOnClickListener(this);
        analytics = FirebaseUtils.getInstance(this);
        setupBilling();

        // Draws once from the stored price straight away. The listener's onProductDetails redraws
        // it later, once Play returns details.
        showPrice();
    }

    public final void setupBilling() {
        BillingManager.setDebug(true);
        billingManager = BillingManager.instance;
        billingManager.addListener(this, new GooglePurchaseListener() {
            @Override
            public void onSetupFinished(boolean autoRenewing) {
                super.onSetupFinished(autoRenewing);
                // Runs the VipManager subscription refresh as soon as billing setup completes.
                VipManager.getInstance().refreshSubscriptions(VipFirstActivity.this);
            }

            @Override
            public void onProductDetails(@NonNull String sku, @NonNull List<p> skuDetails, boolean isPurchased) {
                super.onProductDetails(sku, skuDetails, isPurchased);
                showPrice();
            }

            @Override   // 内购成功时调用
            public boolean handlePurchase(@NonNull Purchase purchase, boolean isPurchased) {
                // Any purchase reported here is treated as the free trial. Both flags are set
                // before the broadcast so receivers read the new state, and the screen finishes
                // before the base handler runs.
                VipManager.setVip(true);
                VipManager.setSubsFree(true);
                sendVipBroadcast();
                finish();
                return super.handlePurchase(purchase, isPurchased);
            }
        });
    }

    public final void showPrice() {
        // Falls back to the fixed "$13.99" text when no price is stored under subsFreePrefKey. The
        // tip string uses it as its format argument.
        String weekPrice = PrefsStore.getString(VipManager.subsFreePrefKey, "$13.99");
        String payTip = getString(R.string.vip_week_trial_tip);
        String freeNote = getString(R.string.vip_first_note);
        binding.payTipText.setText(String.format(payTip, weekPrice));
        binding.noteText.setText(freeNote);
    }

    public final void sendVipBroadcast() {
        // The action and the boolean extra key share one name. Only receivers registered with
        // LocalBroadcastManager in this process get the broadcast.
        Intent intent = new Intent(VipManager.updateVipAction);
        intent.putExtra(VipManager.updateVipAction, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void handleBack() {
        // Back does not simply exit: it opens the second offer tagged actStartVipAction, which
        // makes VipSecondActivity try an interstitial when that screen is closed.
        VipSecondActivity.start(VipFirstActivity.this, VipManager.actStartVipAction);
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_start_close:
                handleBack();
                break;
            case R.id.vip_start_trial:
                billingManager.purchaseSubscription(this, VipManager.freeWeeklyPaySku);
                analytics.logStringEvent(FirebaseUtils.allClickFreeSubs, "VipFirst");
                selectedIndex = 0;
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (billingManager != null) {
            // Removing the listener registered under this activity stops purchase callbacks, which
            // call finish, from reaching a destroyed screen.
            billingManager.removeListener(this);
        }
        super.onDestroy();
    }
}
