/*
 * Image-viewer popup with restore and close buttons for one scanned file. Restoring goes through
 * FileScanner.restoreFile, followed by a rating prompt unless the stored daily-rating flag is
 * true. A VIP user, or an item the adapter already marks as recovered, restores at once. Anyone
 * else sees the ads dialog, and the viewer then restores from its own ad-dismissed, reward or
 * purchase callbacks. restoreOnShow makes M() start a restore as well as bind the buttons.
 */
package com.game.bluewhale.recycle.file.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.adapter.ScanAdapter;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lxj.xpopup.core.ImageViewerPopupView;

import ads.AdUnit;
import app.analytics2.GooglePurchaseListener;
import callback.ItemCallback;
import prefs.PrefsStore;

public class MyImageViewer extends ImageViewerPopupView implements
        GooglePurchaseListener.PurchaseResultCallback,
        AdsManager.RewardedInterstitialCallback,
        AdsManager.InterstitialCallback{
    public Activity activity;
    public int position;
    public String fileType;
    public String filePath;
    public ItemCallback callback;
    public boolean restoreOnShow;
    public ScanAdapter adapter;

    public MyImageViewer(Context context, int position, String fileType, String filePath, ItemCallback callback, boolean restoreOnShow, ScanAdapter adapter) {
        super(context);
        // The context is cast to Activity, so passing a non-Activity context throws
        // ClassCastException at construction.
        this.activity = (Activity) context;
        this.position = position;
        this.fileType = fileType;
        this.filePath = filePath;
        this.callback = callback;
        this.restoreOnShow = restoreOnShow;
        this.adapter = adapter;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_image_viewer;
    }

    @Override
    public void M() {
        bindButtons();
        // With restoreOnShow true, the restore starts from M() without a button press. Otherwise
        // it waits for onRestoreClicked.
        if (restoreOnShow) {
            restoreFile();
        }
    }

    @Override
    public void w() {
        super.w();
    }

    public final void restoreFile() {
        FileScanner.getInstance().restoreFile(activity, fileType, filePath, new RestoreCallback(this));
        // The rating check runs in the same call, right after restoreFile is requested, on every
        // restore path.
        showRatingIfNeeded();
    }

    @Override
    public void onDismissed(InterstitialAd interstitialAd) {
        // Only the INTERSTITIAL_OTHER unit triggers a restore. Dismissing any other interstitial
        // does nothing here.
        if (interstitialAd.getAdUnitId().equals(AdUnit.INTERSTITIAL_OTHER.getAdUnitId())) {
            restoreFile();
        }
    }

    @Override
    public void onRewardEarned(AdUnit adUnit) {
        restoreFile();
    }

    @Override
    public void onPurchased(Purchase purchase, String productId) {
        // Restores only for the ad-related SKU. Purchases of other products are ignored.
        if (productId.equals(VipManager.adPurchaseSku)) {
            restoreFile();
        }
    }

    @Override
    public void onResponse(int responseCode) {
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onConnected() {
    }

    public void onAdShowFailed() {
    }

    // Gives other classes access to the private dispatchCallback
    public static void notifyCallback(MyImageViewer viewer, String filePath) {
        viewer.dispatchCallback(filePath);
    }

    private void dispatchCallback(String filePath) {
        // The path is ignored and the callback only receives the position. A null callback
        // makes this a no-op.
        if (callback == null) return;
        callback.onItemRecovered(position);
    }

    public final void bindButtons() {
        findViewById(R.id.image_viewer_restore).setOnClickListener(this::onRestoreClicked);
        findViewById(R.id.image_viewer_close).setOnClickListener(this::onCloseClicked);
    }

    private void onRestoreClicked(View v) {
        // position must be a valid index into the adapter's data. The VIP check comes first, so
        // the item is only looked up for non-VIP users.
        if (VipManager.isVip() || adapter.getData().get(position).isRecovery()) {
            restoreFile();
        } else {
            // The viewer passes itself as the purchase, interstitial and rewarded callback, so the
            // result of the ad or purchase reaches restoreFile through onPurchased, onDismissed or
            // onRewardEarned.
            DialogHelper.getInstance().showAdsRecDialog(activity, activity, fileType, this, this, this);
        }
    }

    private void onCloseClicked(View v) {
        w();
    }


    public final void showRatingIfNeeded() {
        // A missing key reads as FALSE, so the rating dialog shows until the flag is stored as
        // true.
        if (!PrefsStore.get(VipManager.dailyRatingKey, Boolean.FALSE)) {
            DialogHelper.getInstance().showRatingDialog(activity, activity, false);
        }
    }
}
