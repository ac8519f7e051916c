/*
 * Shows a scanned file's details and gates its recovery behind VIP status, a rewarded ad, an
 * interstitial ad or a purchase. start() stores the list position and result callback in static
 * fields before launching, and openRecResult later forwards them to RecResultActivity. Non-VIP
 * users get a dialog whose ad and purchase callbacks all point back here. Each successful route
 * ends in openRecResult, which closes this screen.
 */
package com.game.bluewhale.recycle.file.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.g_2;
import com.game.bluewhale.recycle.file.adapter.ScanAdapter;
import com.game.bluewhale.recycle.file.databinding.ActivityDocDetailsBinding;
import com.game.bluewhale.recycle.file.model.ScanFileBean;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;

import ads.AdUnit;

import callback.ItemCallback;

import app.analytics2.GooglePurchaseListener;
import app.analytics2.FirebaseUtils;

public class DocDetailsActivity extends BaseActivity
        implements GooglePurchaseListener.PurchaseResultCallback, AdsManager.RewardedInterstitialCallback,
        AdsManager.InterstitialCallback {
  public ScanFileBean fileBean;
  public ActivityDocDetailsBinding binding;
  /**
   * Set by onRewardEarned and read in the rewarded ad's onDismissed, so recovery only opens if the
   * reward arrived before dismissal.
   */
  public boolean adRewarded = false;
  public static final String EXTRA_SCAN_FILE_BEAN = "scanFileBean";
  /**
   * Static and shared across instances, so the values from the latest start() call are the ones
   * forwarded.
   */
  public static int position = -1;
  public static ItemCallback resultCallback;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityDocDetailsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    g_2.S(this);
    g_2.L(this, true);
    setupView();
  }

  @SuppressLint("SimpleDateFormat")
  public final void setupView() {
    // Without the serialized bean there is nothing to show, so the activity finishes right away.
    fileBean = (ScanFileBean) getIntent().getSerializableExtra(EXTRA_SCAN_FILE_BEAN);
    if (fileBean != null) {
      binding.fileName.setText(fileBean.getFileName());
      binding.fileName.setSelected(true);
      binding.fileType.setText(fileBean.getFileExtension());
      binding.fileSize.setText(ScanAdapter.formatFileSize(fileBean.getFileSize()));
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      binding.fileDate.setText(sdf.format(new Date(fileBean.getFileDate())));
      binding.detailsBack.setOnClickListener(this::onBackClicked);
      binding.restoreButton.setOnClickListener(this::onRecoverClicked);
    } else {
      finish();
    }
  }

  private void onBackClicked(View view) {
    finish();
  }

  private void onRecoverClicked(View view) {
    // VIP users go straight to recovery. Others see the ad/purchase dialog, with this activity
    // passed as every listener.
    if (!VipManager.isVip()) {
      DialogHelper.getInstance()
              .showAdsRecDialog(this, this,
                      fileBean.getFileType(), this, this,
                      this);
    } else {
      openRecResult();
    }
  }

  public final void openRecResult() {
    RecResultActivity.start(this, fileBean, position, resultCallback);
    // The reward flag is reset so a later dismissal cannot reopen recovery.
    adRewarded = false;
    finish();
  }



  @Override public void onResponse(int responseCode) {

  }



  public static void start(Context context, ScanFileBean bean, int itemPosition,ItemCallback callback) {
    position = itemPosition;
    resultCallback = callback;
    Intent intent = new Intent(context, DocDetailsActivity.class);
    intent.putExtra(EXTRA_SCAN_FILE_BEAN, bean);
    context.startActivity(intent);
  }

  @Override public void onDismissed() {
    if (adRewarded) {
      openRecResult();
    }
  }

  @Override public void onDismissed(InterstitialAd ad) {
    // Only the INTERSTITIAL_OTHER unit unlocks recovery. Dismissing any other interstitial does
    // nothing.
    if (ad.getAdUnitId().equals(AdUnit.INTERSTITIAL_OTHER.getAdUnitId())) {
      openRecResult();
    }

  }

  @Override public void onClosed() {

  }

  @Override public void onConnected() {

  }

  @Override public void onPurchased(Purchase purchase, String sku) {
    // Only the recycleFileSku purchase opens recovery and logs the paid-success analytics event.
    if (sku.equals(VipManager.recycleFileSku)) {
      openRecResult();
      FirebaseUtils.getInstance(this).logStringEvent(FirebaseUtils.fileRecoveryEvent, FirebaseUtils.paidSuccess);
    }
  }

  @Override public void onRewardEarned(AdUnit adUnit) {
    adRewarded = true;
  }
}
