/*
 * Runs one file scan screen. Its type (photo, video or document) comes from the intent and falls
 * back to photo. The matching fragment is added and registered with the FileScanner singleton. A
 * progress dialog with a native ad stays up while the scan runs, is updated through
 * onScanProgress, and is closed by onScanFinished. Back does nothing but show a message while
 * FileScanner reports scanning. Otherwise it exits through exitWithAd, which may show an
 * interstitial first and, if returnToMain was set, calls MainActivity.showNativeAd.
 */
package com.game.bluewhale.recycle.file.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.ActivityScanBinding;
import com.game.bluewhale.recycle.file.dialog.CustomDialog;
import com.game.bluewhale.recycle.file.fragment.ScanBaseFragment;
import com.game.bluewhale.recycle.file.fragment.ScanDocumentFragment;
import com.game.bluewhale.recycle.file.fragment.ScanPhotoFragment;
import com.game.bluewhale.recycle.file.fragment.ScanVideoFragment;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.FileScanner;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.game.bluewhale.recycle.file.utils.VipManager;

import ads.AdUnit;

public class ScanActivity extends BaseActivity implements ScanBaseFragment.ItemActionListener, View.OnClickListener {

    /**
     * Static, so start() writes it for any instance, and onCreate overwrites it from the intent
     * extra.
     */
    public static String scanType = "";
    public static final String EXTRA_SCAN_TYPE = "scan_type";
    public AdsManager adsManager;
    public CustomDialog progressDialog;
    public TextView scanningText;
    public ActivityScanBinding binding;
    /**
     * backHome is kept only in this static field, not in the intent, and it is read on exit.
     */
    public static boolean returnToMain = false;

    public static boolean isReturnToMain() {
        return returnToMain;
    }

    /**
     * Only the type is put in the intent. The static fields are also set from both arguments.
     */
    public static void start(Context context, String type, boolean backHome) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra(EXTRA_SCAN_TYPE, type);
        context.startActivity(intent);
        scanType = type;
        returnToMain = backHome;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.colorWhite), true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        binding.setOnClickListener(this);
        adsManager = AdsManager.getInstance(this);
        // Two interstitial units are loaded, but exitWithAd shows only INTERSTITIAL_OTHER.
        loadInterstitialAd();
        // The intent extra is read first: the fragment and title are chosen from it.
        scanType = getIntent().getStringExtra(EXTRA_SCAN_TYPE);
        // A null or empty extra falls back to the photo type, so scanType is never null when the
        // switch and equals calls below run.
        if (TextUtils.isEmpty(scanType)) {
            scanType = VipManager.photoType;
        }
        addScanFragment();
        setTitleForType();
        showProgressDialog();
    }

    public final void loadInterstitialAd() {
        adsManager.loadInterstitialArray(this, AdUnit.INTERSTITIAL_OTHER, AdUnit.INTERSTITIAL_PREVIEW);
    }

    public final void setTitleForType() {
        // A type matching none of the three cases leaves the title as the layout sets it.
        switch (scanType) {
            case VipManager.photoType:
                binding.titleText.setText(getString(R.string.main_photo));
                break;
            case VipManager.videoType:
                binding.titleText.setText(getString(R.string.main_video));
                break;
            case VipManager.documentType:
                binding.titleText.setText(getString(R.string.main_document));
                break;
        }
    }

    /**
     * Each matching branch creates a fragment, makes this activity its listener, puts it in
     * scan_container and registers it with FileScanner. If the type matches none of them, no
     * fragment or listener is added.
     */
    public final void addScanFragment() {
        if (scanType.equals(VipManager.photoType)) {
            ScanPhotoFragment fragment = ScanPhotoFragment.newInstance();
            fragment.setListener(this);
            showFragment(R.id.scan_container, fragment);
            FileScanner.getInstance().addListener(fragment);
        }

        if (scanType.equals(VipManager.videoType)) {
            ScanVideoFragment fragment = ScanVideoFragment.newInstance();
            fragment.setListener(this);
            showFragment(R.id.scan_container, fragment);
            FileScanner.getInstance().addListener(fragment);
        }

        if (scanType.equals(VipManager.documentType)) {
            ScanDocumentFragment fragment = ScanDocumentFragment.newInstance();
            fragment.setListener(this);
            showFragment(R.id.scan_container, fragment);
            FileScanner.getInstance().addListener(fragment);
        }
    }

    @Override
    public void handleBack() {
        // This check covers back handled through handleBack only. The scan_back button goes
        // straight to exitWithAd.
        if (FileScanner.getInstance().isScanning()) {
            ToastUtils.R(getString(R.string.scan_scanning));
        } else {
            exitWithAd();
        }
    }

    public final void exitWithAd() {
        // With an ad shown, finish and the optional MainActivity.showNativeAd wait for the ad to
        // be dismissed. When showInterstitial returns false, both happen at once below.
        // isReturnToMain() and returnToMain read the same static value.
        boolean showAd = adsManager.showInterstitial(this, AdUnit.INTERSTITIAL_OTHER, new AdsManager.InterstitialCallback() {
            @Override
            public void onDismissed(InterstitialAd ads) {
                finish();
                if (isReturnToMain()) {
                    MainActivity.showNativeAd();
                }
            }
        }, "insert_scanPage_back");

        if (!showAd) {
            finish();
            if (returnToMain) {
                MainActivity.showNativeAd();
            }
        }
    }

    public final void showProgressDialog() {
        // A new builder is made on each call, but it is only used when no dialog exists yet.
        // Because the dialog cannot be cancelled, it stays open until onScanFinished.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // Built once and reused. It cannot be cancelled by back or an outside touch, so it stays
        // until onScanFinished dismisses it.
        if (progressDialog == null) {
            CustomDialog.Builder contentBuilder = builder.setContentView(R.layout.dialog_scan_progress);
            contentBuilder.cancelableOnTouchOutside = false;
            contentBuilder.cancelable = false;
            progressDialog = contentBuilder
                    .setHeightDp(400)
                    .setWidthDp(290)
                    .build();
        }
        progressDialog.show();
        // The views are looked up after show(), from the dialog's own content.
        scanningText = progressDialog.findViewById(R.id.scanning_detailed);
        TemplateView nativeAds = progressDialog.findViewById(R.id.scan_progress_native);
        // A native ad is loaded into the dialog's TemplateView, tagged "scanning".
        adsManager.loadNative(this, nativeAds, AdUnit.NATIVE_OTHER, "scanning");
    }

    @Override
    public void onScanProgress(int scannedCount) {
        // The update is posted to the UI thread, which lets the listener be called from any
        // thread. A count of 42 is shown as "42 ".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanningText.setText(scannedCount + " ");
            }
        });
    }

    @Override
    public void onScanFinished(int fileCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the non-cancelable dialog, the only place it is dismissed.
                progressDialog.dismiss();
                ToastUtils.R(getString(R.string.scan_complete));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The scan_back button exits through exitWithAd without the scanning check that handleBack
        // makes.
        if (v.getId() == R.id.scan_back){
            exitWithAd();
        }
    }

}
