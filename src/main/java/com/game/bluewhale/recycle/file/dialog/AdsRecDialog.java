/*
 * Shows a bottom popup that offers two ways to unlock recovery: watching an ad or buying a
 * product. M() binds the clicks through ButterKnife, fetches the analytics instance and registers
 * a purchase listener with the shared BillingManager; N() removes that listener again. The watch
 * button tries a rewarded ad first and falls back to an interstitial, passing ad results to the
 * callbacks given to the constructor. Clicks on both buttons go through a 300 ms throttle before
 * either branch runs.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lxj.xpopup.core.BottomPopupView;
import com.game.bluewhale.recycle.file.utils.VipManager;

import java.util.concurrent.TimeUnit;

import ads.AdUnit;
import app.analytics2.BillingManager;
import app.analytics2.FirebaseUtils;
import app.analytics2.GooglePurchaseListener;
import throttle.ActionThrottle;

/**
 * Bottom sheet that unlocks recovery through a rewarded ad, an interstitial or a purchase. A
 * fileType of "document" switches the product ID and the analytics events.
 */
public class AdsRecDialog extends BottomPopupView {
    public static final String TAG = "AdsRecDialog";

    /**
     * Set in M() and null until then, while both click branches use it.
     */
    public FirebaseUtils analytics;

    public final Activity activity;
    public final GooglePurchaseListener.PurchaseResultCallback purchaseListener;
    /**
     * Compared with VipManager.documentType to pick the product ID and to decide whether the
     * watch-ad event is logged. Any other value, including null, takes the non-document path.
     */
    public String fileType;

    public AdsManager.InterstitialCallback interstitialCallback;
    public AdsManager.RewardedInterstitialCallback rewardCallback;

    /**
     * Assigned from BillingManager.instance in restorePurchase, so the purchase branch needs M()
     * to have run first.
     */
    public BillingManager billingManager;

    public AdsRecDialog(@NonNull Context context, Activity activity,
                        String fileType, GooglePurchaseListener.PurchaseResultCallback purchaseListener,
                        AdsManager.InterstitialCallback interstitialCallback,
                        AdsManager.RewardedInterstitialCallback rewardCallback) {
        super(context);
        this.activity = activity;
        this.purchaseListener = purchaseListener;
        this.interstitialCallback = interstitialCallback;
        this.rewardCallback = rewardCallback;
        this.fileType = fileType;
    }


    @Override
    public void M() {
        ButterKnife.bind(this);
        analytics = FirebaseUtils.getInstance(activity);
        restorePurchase();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_ads_rec;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ads_rec_watch_btn, R.id.ads_rec_offer_btn})
    public void onViewClicked(View view) {
        // The check runs before markDone, so a rejected click returns without refreshing the mark
        // on VipManager.clickMarkKey.
        if (ActionThrottle.isThrottled(TimeUnit.MILLISECONDS, 300L, VipManager.clickMarkKey)) {
            return;
        }
        // 标记已点击
        ActionThrottle.markDone(VipManager.clickMarkKey);
        switch (view.getId()) {
            case R.id.ads_rec_watch_btn:
                // Only document-type popups log the watch-ad event, but the ad is shown for every
                // type.
                if (TextUtils.equals(fileType, VipManager.documentType)) {
                    analytics.logStringEvent(FirebaseUtils.fileRecoveryEvent, FirebaseUtils.watchAd);
                }
                showRestoreAd();
                break;
            case R.id.ads_rec_offer_btn:
                // This product ID must match the one restorePurchase reports for the same file type
                // test, or purchaseListener receives a different ID than the one bought.
                if (TextUtils.equals(fileType, VipManager.documentType)) {
                    // 产品ID
                    billingManager.launchPurchase(activity, VipManager.recycleFileSku);
                } else {
                    // 产品ID
                    billingManager.launchPurchase(activity, VipManager.adPurchaseSku);
                }
                // Logged for both product IDs, after the purchase flow has been requested.
                analytics.logStringEvent(FirebaseUtils.allClickIap, "AdsRec");
                break;
            default:
                break;
        }
    }

    /**
     * 恢复购买
     */
    public final void restorePurchase() {
        // Auto restore is switched on through a static setter before the listener is attached.
        BillingManager.setAutoRestore(true);
        billingManager = BillingManager.instance;
        // The listener is registered against activity, which is the same key N() passes to
        // removePurchaseListener.
        billingManager.addPurchaseListener(activity, new GooglePurchaseListener() {
            @Override
            public boolean handlePurchase(@NonNull Purchase purchase, boolean isSubscribeUpdate) {
                // The reported product ID comes from the same file-type test as the purchase
                // button. A null purchaseListener skips the report, but n.dismiss() and the base
                // handler still run.
                if (purchaseListener != null) {
                    if (TextUtils.equals(fileType, VipManager.documentType)) {
                        purchaseListener.onPurchased(purchase, VipManager.recycleFileSku);
                    } else {
                        purchaseListener.onPurchased(purchase, VipManager.adPurchaseSku);
                    }
                }
                n.dismiss();
                // The result comes from the base GooglePurchaseListener implementation, so this
                // override only adds side effects.
                return super.handlePurchase(purchase, isSubscribeUpdate);
            }
        });
    }

    /**
     * 展示恢复广告
     */
    public final void showRestoreAd() {
        // 有激励广告时优先展示，否则展示插屏广告
        if (AdsManager.getInstance(activity).getRewarded(activity, AdUnit.REWARD_RESTORE) != null) {
            // getRewarded is used only as an availability test; showRewarded receives the same
            // AdUnit.REWARD_RESTORE rather than the returned ad.
            AdsManager.getInstance(activity)
                    .showRewarded(activity, AdUnit.REWARD_RESTORE, new AdsManager.RewardedCallback() {
                        @Override
                        public void onDismissed() {
                            // Closing the rewarded ad is forwarded, but unlike onRewardEarned this
                            // path does not call n.dismiss(), so the popup stays open.
                            if (rewardCallback != null) {
                                rewardCallback.onDismissed();
                            }
                        }

                        @Override
                        public void onRewardEarned(AdUnit adUnit) {
                            if (rewardCallback != null) {
                                rewardCallback.onRewardEarned(adUnit);
                                // The restore-success event is logged only when a rewardCallback
                                // is present.
                                analytics.logStringEvent(FirebaseUtils.allAdRestoreSuccess, "AdsRec");
                            }
                            n.dismiss();
                        }
                    }, "reward_rec_dialog");
        } else {
            // The returned flag tells whether an interstitial was shown. When it is false, the
            // restore_no_ads string goes to ToastUtils.R and the popup stays open.
            boolean interstitialShown = AdsManager.getInstance(activity).showInterstitial(activity,
                    AdUnit.INTERSTITIAL_OTHER, new AdsManager.InterstitialCallback() {
                        @Override
                        public void onDismissed(InterstitialAd interstitialAd) {
                            if (interstitialCallback != null) {
                                interstitialCallback.onDismissed(interstitialAd);
                            }
                            n.dismiss();
                        }
                    }, "insert_rec_dialog");
            if (!interstitialShown) {
                ToastUtils.R(activity.getString(R.string.restore_no_ads));
            }
        }
    }

    @Override
    public void N() {
        // billingManager is null if M() never ran, and in that case no listener was added, so
        // there is nothing to remove.
        if (billingManager != null) {
            billingManager.removePurchaseListener(activity);
        }
    }
}
