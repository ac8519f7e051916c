/*
 * Launch screen that chains startup steps. It shows a storage-permission popup, asks for
 * notification permission after 800 ms, and gathers ad consent only after storage access is
 * confirmed. Consent decides whether ads are initialized; waitForAdsThenProceed then polls for the
 * open ad up to three times, 1.5 s apart, and either shows it or moves on. Every path ends in
 * navigateToMain, which forwards any notification action to MainActivity. Billing, the restore
 * service, remote config and the conditional sync are started in onCreate separately from this
 * chain, while adsManager and retryCount are the state shared by the polling steps.
 */
package com.game.bluewhale.recycle.file.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.f1_2;
import com.blankj.utilcode.util.x1_2;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.AppUtils;
import com.game.bluewhale.recycle.file.utils.RemoteConfig;
import com.game.bluewhale.recycle.file.utils.StoragePermission;
import com.google.android.ump.FormError;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import notification.service.RecycleNotification;
import notification.service.RestoreServiceManager;
import sync.SyncManager;
import ads.AdUnit;
import ads.RemoteConfigManager;
import popup.PopupModule;
import w2.ConsentManager;
import app.analytics2.BillingManager;
import app.analytics2.GooglePurchaseListener;
import popupconfig.PopupOptions;

public class SplashActivity extends BaseActivity implements AdsManager.OpenAdCallback {

    public static final String TAG = "SplashActivity";
    public ConsentManager consentManager;
    public AdsManager adsManager;
    /**
     * Counts failed open-ad checks; waitForAdsThenProceed stops polling once this reaches 3.
     */
    public int retryCount = 0;
    /**
     * Both SKU arrays are passed together to BillingManager in initBilling. This one holds the
     * weekly subscription that has a free trial.
     */
    public static final String[] weeklyFreeSkus = new String[]{"3_free_weekly_pay"};      // 带周免订阅
    public static final String[] productSkus = new String[]{"recycle_ad_pur", "recycle_sub_pur", "recycle_file"};
    /**
     * Created in showPermissionDialog during onCreate and used by both storage-permission
     * callbacks, so it must exist before any storage result arrives.
     */
    public BasePopupView permissionPopup;
    /**
     * Lets onRequestPermissionsResult recognise the notification request. Any result for it,
     * granted or not, moves on to the storage step.
     */
    public static final int POST_NOTIFICATIONS_REQUEST_CODE = 4444;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        com.blankj.utilcode.util.g_2.S(this);
        com.blankj.utilcode.util.g_2.L(this, false);

        // 请求存储权限并显示弹窗
        showPermissionDialog();

        // 请求 POST_NOTIFICATIONS权限
        AppUtils.postDelayed(800L, this::requestNotificationPermission);

        // Billing setup starts immediately and does not wait for the permission and consent chain
        // scheduled above.
        initBilling();

        RestoreServiceManager.getInstance(this).startRestoreService();

        RemoteConfigManager.getInstance(this).listenForFetch();
        RemoteConfigManager.getInstance(this).connectInstallReferrer();

        if (f1_2.g()) {
            SyncManager.getInstance(this).sync();
        }
    }

    /**
     * Next step after the notification request. If storage access is already held, it goes
     * straight to consent. Otherwise it asks for access, continues to consent when granted, and
     * shows the popup again when denied, so the chain continues only after access is granted.
     */
    public final void requestStoragePermissions() {
        // 请求访问所有文件权限
        if (!StoragePermission.hasStoragePermission(this)) {
            StoragePermission.requestStoragePermission(this, new StoragePermission.PermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions) {
                    permissionPopup.w();
                    loadConsentForm();
                }

                @Override
                public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                    reshowPermissionPopup();
                }
            });
        } else {
            loadConsentForm();
        }
    }

    public final void loadConsentForm() {
        consentManager = ConsentManager.getInstance(getApplicationContext());
        // onConsentFormError is the completion callback for consent gathering; its branches treat
        // a null error as success.
        consentManager.gatherConsent(this, this::onConsentFormError);
    }

    private void onConsentFormError(FormError error) {
        // Every branch ends in waitForAdsThenProceed. Only a successful gather that allows ads
        // calls initAds first; on every other branch adsManager stays null, and the no-ads path
        // waits 2600 ms before navigating.
        if (error != null) {
            String.format("%s: %s", error.getErrorCode(), error.getMessage());
            waitForAdsThenProceed();
        } else {
            if (consentManager.canRequestAds()) {
                initAds();
                waitForAdsThenProceed();
            } else {
                waitForAdsThenProceed();
            }
        }
    }

    public final void initAds() {
        // Must be assigned before waitForAdsThenProceed runs, because a null field sends the flow
        // down the no-ads path.
        adsManager = AdsManager.getInstance(this);
        RemoteConfig.getInstance().fetchAdList();
        RemoteConfig.getInstance().fetchBlockCountries();
        adsManager.release();
        adsManager.preloadOpenAd();     // 预加载开屏广告
        adsManager.loadInterstitialArray(this, AdUnit.INTERSTITIAL_OTHER);
    }

    public final void showPermissionDialog() {
        PopupModule.PopupBuilder builder = new PopupModule.PopupBuilder(this);
        PopupOptions options = builder.options;
        // The popup cannot be dismissed by outside taps or by back, so the user has to choose. Its
        // two callbacks start the storage request or finish the activity.
        options.dismissOnTouchOutside = false;
        options.hasShadowBg = false;
        options.dismissOnBackPressed = false;
        permissionPopup = builder.createConfirmPopup(getString(R.string.permission_storage_title)
                        , getString(R.string.permission_storage_content)
                        , getString(R.string.rating_close)
                        , getString(R.string.permission_storage_access),
                        this::requestStoragePermissions,
                        this::finish,
                        false, R.layout.dialog_access);
    }

    /**
     * 开屏广告CallBack
     * Called when the ad is dismissed. You should continue the app flow
     */
    @Override
    public void onDismissed() {
        // Dismissing the open ad is the normal way out of the ad path.
        navigateToMain();
    }

    /**
     * 开屏广告CallBack
     * Called when the ad is empty.
     */
    @Override
    public void onAdEmpty() {

    }

    /**
     * Worked timing with ads initialized but never ready: checks run at 1.5 s, 3 s and 4.5 s, and
     * each failure increments retryCount. The call after the third check sees 3 and navigates,
     * about 4.5 s after consent.
     */
    public final void waitForAdsThenProceed() {
        if (adsManager == null) {
            // 广告没加载时，停留一段时间
            x1_2.t0(this::navigateToMain, 2600L);
            return;
        }
        // 如果广告没加载完成，最多重试 3 次
        if (retryCount < 3) {
            AppUtils.postDelayed(1500L, this::tryShowOpenAd);
        } else {
            // 超过最大等待时间，不显示开屏广告
            navigateToMain();
        }
    }

    private void tryShowOpenAd() {
        // 检测开屏广告是否准备完成
        if (adsManager.isOpenAdReady()) {
            // The activity is passed both as the showing context and as the OpenAdCallback, so
            // onDismissed continues to MainActivity once the ad closes.
            adsManager.showOpenAd(this, this, "open_splash");
        } else {
            retryCount++;
            waitForAdsThenProceed();
        }
    }

    /**
     * 权限请求失败时重新显示权限弹窗
     */
    public final void reshowPermissionPopup() {
        if (!permissionPopup.K()) {
            permissionPopup.S();
        }
    }

    public final void navigateToMain() {
        // A non-zero action means the launch came from a RecycleNotification, and the value is
        // forwarded as "flag" for MainActivity. A missing extra defaults to 0 and takes the normal
        // start.
        int action = getIntent().getIntExtra(RecycleNotification.EXTRA_ACTION, 0);
        if (action != 0) {
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            mainIntent.putExtra("flag", action);
            startActivity(mainIntent);
            finish(); // 关闭当前 Activity
        } else {
            MainActivity.start(SplashActivity.this, true);
            finish();
        }
    }

    public final void initBilling() {
        // 注册订阅或购买消息
        BillingManager.setDebug(true);
        BillingManager.setProductIds(weeklyFreeSkus, productSkus);
        // Registration is tied to this activity. The VIP screens later reuse the same
        // BillingManager.instance.
        BillingManager.instance.build(this).addListener(this, new GooglePurchaseListener());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Storage is requested whatever the notification result, so denying notifications does not
        // stall startup.
        if (requestCode == POST_NOTIFICATIONS_REQUEST_CODE) {
            requestStoragePermissions();
        }
    }

    // 检查并请求 POST_NOTIFICATIONS 权限
    public final void requestNotificationPermission() {
        // Android 13（Tiramisu）及以上才需要申请运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Returning here leaves the storage step to onRequestPermissionsResult, so
                // requestStoragePermissions runs exactly once on either path.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        POST_NOTIFICATIONS_REQUEST_CODE);
                return;
            }
        }
        // 旧系统或已授权：直接继续后续流程
        requestStoragePermissions();
    }
}
