/*
 * Loads, caches, shows and reports revenue for banner, native, interstitial, rewarded,
 * rewarded-interstitial and app-open ads through the Google Mobile Ads SDK. One process-wide
 * instance keeps loaded full-screen ads in maps keyed by ad unit key. Load methods fill these
 * maps, and show methods attach callbacks that remove the used ad on dismissal and start the next
 * load. canShowAds gates the banner, native, list and array loaders, the interstitial show and the
 * open-ad path; it checks a persisted click count that the constructor resets after twelve hours.
 * Paid events from all six formats go to logAdRevenue, which reports each impression and feeds
 * five persisted micro-unit accumulators that fire threshold events.
 */
package com.game.bluewhale.recycle.file.utils.AdsUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.blankj.utilcode.util.LogUtils;
import com.game.bluewhale.recycle.file.MyApp;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.AppUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import prefs.PrefsStore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;


import ads.AdUnit;
import ads.RemoteConfigManager;

import sdk.SdkHelper;

import app.analytics2.FirebaseUtils;

/**
 * Registers itself as an observer of the process lifecycle in the constructor. Callers reach it
 * through getInstance rather than building their own.
 */
public class AdsManager extends AdListener implements LifecycleObserver {

    /**
     * Created lazily by getInstance. requestBuilder is created in the same step, and the
     * interstitial, rewarded, open and native requests all build from it; banners build their own
     * request.
     */
    public static AdsManager instance;
    public static AdRequest.Builder requestBuilder;

    /**
     * Native loads use this unit id in place of the real one when the click count has reached
     * maxClicks.
     */
    public static String testAdUnitId = "ca-app-pub-3940256099942544/2247696110";

    public static final String TAG = "AdsManager";
    /**
     * These strings go to Firebase as ad_format in revenue events; typeInterstitial is also
     * compared against AdUnit.getType before loading.
     */
    public static final String typeNative = "TYPE_NATIVE";
    public static final String typeInterstitial = "TYPE_INTERSTITIAL";
    public static final String typeOpen = "TYPE_OPEN";
    public static final String typeBanner = "TYPE_BANNER";
    public static final String typeRewarded = "TYPE_REWARDED";
    public static final String typeRInterstitial = "TYPE_R_INTERSTITIAL";

    public static final String interstitialName = "INTERSTITIAL";
    /**
     * rewardedName and rInterstitialName are the values logged with the reward events of the two
     * rewarded formats.
     */
    public static final String rewardedName = "REWARDED";
    public static final String nativeName = "NATIVE";
    public static final String rInterstitialName = "RINTERSTITIAL";

    /**
     * Persisted under adClickCountPrefKey and raised by interstitial and native clicks. Once it
     * reaches maxClicks, canShowAds returns false. Only the constructor resets it, so the
     * twelve-hour reset is checked only when the instance is created.
     */
    public int clickCount = 0;

    public final int maxClicks = 5;

    /**
     * Static, so it is shared process-wide. It is set when an open ad appears and cleared on
     * dismissal, and showOpenAd refuses to show while it is true.
     */
    public static boolean openAdShowing;

    /**
     * The single held open ad. Non-null means ready, as isOpenAdReady reports. It is set by the
     * load callback and cleared on dismissal.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback openAdLoadCallback;

    public long lastAdTime = 0;

    public SdkHelper sdkHelper;

    //广告容器(全屏类广告)
    public HashMap<String, InterstitialAd> interstitialAds = new HashMap<>();
    /**
     * Like interstitialAds, these maps hold at most one loaded ad per unit key. A present entry
     * makes the matching load method return without requesting; a show's dismissal removes the
     * entry. Interstitial keys include the backup keys key_1 and key_2.
     */
    public HashMap<String, RewardedAd> rewardedAds = new HashMap<>();
    public HashMap<String, RewardedInterstitialAd> rewardedInterstitialAds = new HashMap<>();

    public RewardedInterstitialAd rewardedInterstitialAd = null;

    /**
     * Used for the Firebase and remote-config calls in revenue reporting. It is assigned after SDK
     * init and SdkHelper inside the try, so it stays null if either of those throws.
     */
    public Context appContext;

    /**
     * Double-checked locking: the context matters only on the first call, and later calls return
     * the existing instance whatever context they pass.
     */
    public static AdsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdsManager.class) {
                if (instance == null) {
                    instance = new AdsManager(context);
                    requestBuilder = new AdRequest.Builder();
                }
            }
        }
        return instance;
    }


    /**
     * Initialises the Mobile Ads SDK, then restores the persisted click count and its twelve-hour
     * window. Failures during SDK setup are logged and swallowed, so construction continues.
     */
    public AdsManager(Context context) {
        try {
            MobileAds.initialize(context);
            sdkHelper = SdkHelper.getInstance(context.getApplicationContext());
            appContext = context;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.o(e.toString());
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        clickCount = PrefsStore.get(VipManager.adClickCountPrefKey,0);
        long time = PrefsStore.get(VipManager.adClickTimePrefKey,0L);
        LogUtils.d0(TAG, clickCount);
        // A stored time of zero means no window exists yet, so the window starts now and the
        // loaded count is kept.
        if (time == 0L) {
            PrefsStore.put(VipManager.adClickTimePrefKey, System.currentTimeMillis());
        } else {
            // 如果当前时间与记录的时间差大于12小时，则重置点击次数
            if (System.currentTimeMillis() - time > 12 * 60 * 60 * 1000) {
                PrefsStore.put(VipManager.adClickTimePrefKey, System.currentTimeMillis());
                clickCount = 0;
                PrefsStore.put(VipManager.adClickCountPrefKey, 0);
            }
        }
    }

    /**
     * Each of these wrappers only fixes the ad_format value passed to logAdRevenue.
     */
    private void onBannerPaidEvent(String adName, AdapterResponseInfo adInfo,AdValue adValue) {
        logAdRevenue(adValue,typeBanner,adName,adInfo);
    }

    private void onInterstitialPaidEvent(String adName, AdapterResponseInfo adInfo,AdValue adValue) {
        logAdRevenue(adValue,typeInterstitial,adName,adInfo);
    }
    private void onOpenPaidEvent(String adName, AdapterResponseInfo adInfo,AdValue adValue) {
        logAdRevenue(adValue,typeOpen,adName,adInfo);
    }
    private void onRInterstitialPaidEvent(String adName, AdapterResponseInfo adInfo,AdValue adValue) {
        logAdRevenue(adValue,typeRInterstitial,adName,adInfo);
    }
    private void onRewardedPaidEvent(String adName, AdapterResponseInfo adInfo,AdValue adValue) {
        logAdRevenue(adValue,typeRewarded,adName,adInfo);
    }

    /**
     * Logs one impression's revenue to Firebase and to remote config. It then adds the impression
     * value to five stored running totals, and accumulateRevenue decides for each total whether to
     * fire its threshold event or store it back.
     */
    public final void logAdRevenue(AdValue adValue, String adType, String adName, AdapterResponseInfo loadedAdapterResponseInfo) {
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        int precisionType = adValue.getPrecisionType();

        Bundle params = new Bundle();
        params.putString("ad_unit_name", adName);
        params.putString("ad_format", adType);
        // valueMicros is in millionths of the currency unit, so 4000 becomes 0.004.
        params.putDouble("value", convertMicros(valueMicros));
        params.putString("currency", currencyCode);
        params.putString("precisionType", String.valueOf(precisionType));
        FirebaseUtils.getInstance(appContext).logBundleEvent(FirebaseUtils.adImpressionRevenue, params);

        //上报RemoteConfig
        RemoteConfigManager rc = RemoteConfigManager.getInstance(appContext);
        // Remote config receives the raw micros, not the converted value.
        rc.trackAdRevenue(valueMicros);

        //记录ad prices
        long adPrice001 = PrefsStore.get(VipManager.totalAdPrice001Key, 0L);
        long adPrice002 = PrefsStore.get(VipManager.totalAdPrice002Key, 0L);
        long adPrice003 = PrefsStore.get(VipManager.totalAdPrice003Key, 0L);
        long adPrice004 = PrefsStore.get(VipManager.totalAdPrice004Key, 0L);
        long adPrice005 = PrefsStore.get(VipManager.totalAdPrice005Key, 0L);

        // ad prices add
        adPrice001 += valueMicros;
        adPrice002 += valueMicros;
        adPrice003 += valueMicros;
        adPrice004 += valueMicros;
        adPrice005 += valueMicros;
        LogUtils.d0(TAG, "AdTotalValue001:" + convertMicros(adPrice001));
        LogUtils.log(Log.WARN, TAG, "AdTotalValue002:" + convertMicros(adPrice002));
        LogUtils.log(Log.WARN, TAG, "AdTotalValue003:" + convertMicros(adPrice003));
        LogUtils.log(Log.WARN, TAG, "AdTotalValue004:" + convertMicros(adPrice004));
        LogUtils.log(Log.WARN, TAG, "AdTotalValue005:" + convertMicros(adPrice005));
        // Without adapter info, for example a banner paid event arriving before a response is
        // available, the source is reported as the literal "NULL".
        String adSourceName = "NULL";
        if (Objects.nonNull(loadedAdapterResponseInfo)) {
            adSourceName = loadedAdapterResponseInfo.getAdSourceName();
        }
        // source event accumulate add
        accumulateRevenue(adPrice001, 10000, FirebaseUtils.totalAdsRevenue1, currencyCode, VipManager.totalAdPrice001Key,adSourceName);
        accumulateRevenue(adPrice002, 20000, FirebaseUtils.totalAdsRevenue2, currencyCode, VipManager.totalAdPrice002Key,adSourceName);
        accumulateRevenue(adPrice003, 30000, FirebaseUtils.totalAdsRevenue3, currencyCode, VipManager.totalAdPrice003Key,adSourceName);
        accumulateRevenue(adPrice004, 40000, FirebaseUtils.totalAdsRevenue4, currencyCode, VipManager.totalAdPrice004Key,adSourceName);
        accumulateRevenue(adPrice005, 50000, FirebaseUtils.totalAdsRevenue5, currencyCode, VipManager.totalAdPrice005Key,adSourceName);
    }

    /**
     * Divides by one million and returns the quotient unrounded; for example, 11000 becomes 0.011.
     */
    public final double convertMicros(double revenueMicros) {
        return new BigDecimal(revenueMicros / 1_000_000.0)
                .doubleValue();
    }

    /**
     * Scales micros to currency units, then rounds to two decimals. BigDecimal takes the exact
     * binary value of the double, so 11000 gives 0.01 and 26000 gives 0.03.
     */
    public static double roundMicros(double value) {
        BigDecimal bd = new BigDecimal(value / 1_000_000.0)
                .setScale(2, RoundingMode.HALF_DOWN);
        return bd.doubleValue();
    }

    /**
     * Fires eventName once the running total reaches threshold, reporting the whole total and
     * restarting the store at zero, so nothing carries into the next window. Below the threshold
     * it only persists the total. Only the 10000 tier also logs the LTV event and sends revenue to
     * Adjust.
     */
    public final void accumulateRevenue(long totalAdPrice, long threshold,
                                   String eventName, String currencyCode,
                                   String storageKey,String adSourceName) {
        if (totalAdPrice >= threshold) {
            Bundle params = new Bundle();
            FirebaseUtils firebaseUtils = FirebaseUtils.getInstance(appContext);

            double total = totalAdPrice;
            params.putDouble("value", convertMicros(total));
            params.putString("currency", currencyCode);
            params.putString("ad_source", adSourceName);
            // The similarity value is the two-decimal rounded form, while value keeps the full
            // quotient.
            params.putDouble(FirebaseUtils.similarityValue,roundMicros(total));
            firebaseUtils.logBundleEvent(eventName, params);
            if(threshold == 10000) {
                firebaseUtils.logBundleEvent(FirebaseUtils.ltvRevenue, params);
                trackAdjustRevenue(convertMicros(total), currencyCode);
            }
            // reset
            PrefsStore.put(storageKey, 0L);
        } else {
            // accumulate
            PrefsStore.put(storageKey, totalAdPrice);
        }
    }

    /**
     * Sends one Adjust revenue event with the value already in currency units, not micros.
     */
    public static void trackAdjustRevenue(double adValue, String currencyCode) {
        String eventToken = "YOUR_ADJUST_EVENT_TOKEN";
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.setRevenue(adValue,currencyCode);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * The SDK wants the width in dp, so pixels are divided by density and truncated. Example: 1080
     * px at density 2.75 gives 392.7, truncated to 392 dp.
     */
    public final AdSize getAdaptiveBannerSize(Activity mActivity, Context context) {

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * 展示没有广告占位图的方法
     */
    public void showNoAdView(Activity activity, TemplateView emptyTemp) {
        // The placeholder is tagged so removeNoAdView can find it later. It is added only when no
        // tagged child exists, so repeated calls do not stack placeholders.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View noAdView = inflater.inflate(R.layout.view_no_native_ads, null);
        noAdView.setTag(noAdViewTag);
        if (emptyTemp != null && emptyTemp.findViewWithTag(noAdViewTag) == null){
            emptyTemp.addView(noAdView);
        }
    }


    /**
     * Shared by showNoAdView and removeNoAdView to find the placeholder view.
     */
    public final String noAdViewTag = "noAdViewTag";

    /**
     * 加载Banner广告的方法
     */
    public void loadBanner(Context context, Activity activity, LinearLayout container, AdUnit adUnit,String adName) {
        //是否可展示的判断
        if (!canShowAds()) {
            return;
        }

        //容器初始化为隐藏状态
        container.removeAllViews();
        // The container is cleared and hidden first, so a blocked call leaves it empty and hidden,
        // not showing an old banner.
        container.setVisibility(View.GONE);
        //再次判断,如果为真,显示之前提前隐藏的容器
        if (!canShowAds()) {
            return;
        }
        // The container is shown before the ad loads and holds the AdView while the request is in
        // flight.
        container.setVisibility(View.VISIBLE);
        AdView mAdView = new AdView(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdUnitId(adUnit.getAdUnitId());
        mAdView.setAdSize(getAdaptiveBannerSize(activity,context));

        // 响应信息只有在广告加载完成后才可用
        mAdView.setOnPaidEventListener(adValue -> {
            // The response info is read at each paid event, not at setup, and a missing response
            // yields null adapter info. logAdRevenue then reports the source as "NULL".
            ResponseInfo responseInfo = mAdView.getResponseInfo();
            AdapterResponseInfo adapterResponseInfo =
                    responseInfo != null ? responseInfo.getLoadedAdapterResponseInfo() : null;
            onBannerPaidEvent(adName,adapterResponseInfo,adValue);
        });

        mAdView.loadAd(adRequest);
        container.addView(mAdView);
    }

    /**
     * Returns false only for a null unit. Any other unit returns true, even when its type does not
     * match and nothing is loaded.
     */
    public final boolean loadInterstitialIfNotNull(Activity activity, AdUnit adUnit) {
        if(adUnit == null) {
            return false;
        }

        if (adUnit.getType() == typeInterstitial) {
            loadInterstitial(activity, adUnit);
        }
        return true;
    }

    /**
     * 加载插屏(全屏)广告
     */
    public void loadInterstitial(Activity activity, AdUnit adUnit) {
        // An ad already cached under this key means no request is made. This method does not
        // consult canShowAds, so gating is the caller's job.
        InterstitialAd interstitial = interstitialAds.get(adUnit.getKey());
        if (interstitial != null) {
            return;
        }

        InterstitialAd.load(activity, adUnit.getAdUnitId(), requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitialAds.put(adUnit.getKey(), interstitialAd);
                LogUtils.d0(TAG, "Interstitial on Loaded: " + adUnit.getKey());
            }

            @Override
            public void onAdFailedToLoad(@NonNull @Nullable LoadAdError loadAdError) {
                // Handle the error
                super.onAdFailedToLoad(loadAdError);
                // The failed key is cleared, and then the unit's next backup key is tried.
                interstitialAds.remove(adUnit.getKey());
                retryInterstitialLoad(activity, adUnit);

                LogUtils.d0(TAG, "Interstitial Failed To Load: " + adUnit.getKey(), loadAdError.getMessage());
            }
        });
    }

    // 依次尝试同一广告位的备用key (key_1, key_2)
    public final void retryInterstitialLoad(Activity activity, AdUnit adUnit) {
        // Works out the next backup key from the failed key. Example: "K" does not end in a digit,
        // so the prefix is "K_" and the next key is "K_1". A failure on "K_1" gives "K_2". A
        // failure on "K_2" gives 3, which passes the limit of 2, so retrying stops. An unknown key
        // also stops it.
        int retryCount = 0;
        String prefix;
        String lastChar = adUnit.getKey().substring(adUnit.getKey().length() - 1);
        if(AppUtils.isNumeric(lastChar)) {
            retryCount = Integer.parseInt(lastChar);
            prefix = adUnit.getKey().substring(0, adUnit.getKey().length() - 1);
        } else {
            prefix = adUnit.getKey() + "_";
        }

        retryCount ++;
        if (retryCount > 2) {
            return;
        }

        AdUnit retryAdUnit = AdUnit.getEnumForKey(prefix + retryCount);
        if(retryAdUnit == null) {
            return;
        }

        // The type check uses the failed unit, not the backup unit.
        if (adUnit.getType() == typeInterstitial) {
            loadInterstitial(activity, retryAdUnit);
        }
    }

    public void preloadOpenAd() {
        loadOpenAd();
    }

    /**
     * 加载开屏广告
     */
    public void loadOpenAd() {
        // isOpenAdReady is also false whenever canShowAds fails, so a load is requested in that
        // case even if an ad is already held.
        if(isOpenAdReady()) {
            return;
        }

        // A successful load replaces appOpenAd. A failure only logs and leaves appOpenAd as it
        // was, and no retry follows.
        openAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                LogUtils.d0(TAG, "Ad onAppOpenAdLoaded.");
                appOpenAd = ad;
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtils.d0(TAG, "Ad onAppOpenAdFailedToLoad." + loadAdError.getMessage());
            }
        };

        AdRequest request = requestBuilder.build();
        // Always loads the OPEN_START unit in portrait orientation, using the application instance
        // rather than an activity.
        AppOpenAd.load(MyApp.getInstance(), AdUnit.OPEN_START.getAdUnitId(),request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,openAdLoadCallback);
    }


    public final void loadRewardedInterstitial(Activity activity, AdUnit adUnit) {
        // A failed load stores null under the key. get then returns null, so the next call to this
        // method requests again.
        RewardedInterstitialAd rewardedInterstitialAd = rewardedInterstitialAds.get(adUnit.getKey());
        if (rewardedInterstitialAd != null) {
            return;
        }
        RewardedInterstitialAd.load(activity, adUnit.getAdUnitId(), requestBuilder.build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull @Nullable RewardedInterstitialAd ad) {
                rewardedInterstitialAds.put(adUnit.getKey(), ad);
                LogUtils.d0(TAG, "RInterstitial on load: " + adUnit.getKey());
            }

            @Override
            public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                rewardedInterstitialAds.put(adUnit.getKey(), null);
                LogUtils.d0(TAG, "RInterstitial failed to load: " + adUnit.getKey(), loadAdError.getMessage());
            }
        });
    }

    public final void loadRewarded(Activity activity, AdUnit adUnit) {
        // A failed load removes the key, so the next call requests again. This method applies no
        // canShowAds check.
        RewardedAd rewardedAd = rewardedAds.get(adUnit.getKey());
        if (rewardedAd != null) {
            return;
        }

        RewardedAd.load(activity, adUnit.getAdUnitId(), requestBuilder.build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                LogUtils.d0(TAG, "Rewarded on loaded：" + adUnit.getKey());
                rewardedAds.put(adUnit.getKey(), ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull @Nullable LoadAdError loadAdError) {
                rewardedAds.remove(adUnit.getKey());
                LogUtils.d0(TAG, "Rewarded failed to loaded：" + adUnit.getKey(), loadAdError.getMessage());
            }
        });
    }

    /**
     * These list and array loaders check canShowAds once, then request each unit in turn. Units
     * that already have an ad cached are skipped by the per-unit loader.
     */
    public final void loadInterstitialList(Activity activity, ArrayList<AdUnit> adUnits) {
        if (!canShowAds()) {
            return;
        }
        for (AdUnit adUnit : adUnits) {
            loadInterstitial(activity, adUnit);
        }
    }

    public void loadInterstitialArray(Activity activity, AdUnit... adUnits) {
        if (!canShowAds()) {
            return;
        }
        for (AdUnit adUnit : adUnits) {
            loadInterstitial(activity, adUnit);
        }
    }

    public void loadRewardedInterstitialList(Activity activity, ArrayList<AdUnit> adUnits) {
        if (!canShowAds()) {
            return;
        }
        for (AdUnit adUnit : adUnits) {
            loadRewardedInterstitial(activity, adUnit);
        }
    }

    public void loadRewardedInterstitialArray(Activity activity, AdUnit... adUnits) {
        if (!canShowAds()) {
            return;
        }
        for (AdUnit adUnit : adUnits) {
            loadRewardedInterstitial(activity, adUnit);
        }
    }

    public void loadRewardedList(Activity activity, ArrayList<AdUnit> adUnits) {
        if (!canShowAds()) {
            return;
        }
        for (AdUnit adUnit : adUnits) {
            loadRewarded(activity, adUnit);
        }
    }

    public void loadRewardedArray(Activity activity, AdUnit... adUnits) {
        if (!canShowAds()) {
            return;
        }
        for (AdUnit adUnit : adUnits) {
            loadRewarded(activity, adUnit);
        }
    }


    /**
     * Looks up the key, then key_1, then key_2, and returns the first cached ad. Example: if only
     * "K_2" holds an ad, the first two lookups miss and the third returns it. It returns null when
     * all three miss, and it does not start a load.
     */
    public InterstitialAd findInterstitial(Activity activity, AdUnit adUnit) {
        InterstitialAd interstitialAd = null;
        AdUnit logAdUnit = null;
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                interstitialAd = interstitialAds.get(adUnit.getKey());
                logAdUnit = AdUnit.getEnumForKey(adUnit.getKey());
            } else {
                interstitialAd = interstitialAds.get(adUnit.getKey() + "_" + i);
                logAdUnit = AdUnit.getEnumForKey(adUnit.getKey() + "_" + i);
            }

            if (interstitialAd != null) {
                break;
            }
        }
        if (interstitialAd != null && logAdUnit != null) {
            LogUtils.d0(TAG, "Get Interstitial: " + logAdUnit.getKey());
        }
        return interstitialAd;
    }


    /**
     * 获取RewardedInterstitialAd对象的方法，如果没有,则主动加载一次
     */
    public RewardedInterstitialAd getRewardedInterstitial(Activity activity, AdUnit adUnit) {
        // On a miss it starts a gated load and returns null. A later call may then find the ad.
        RewardedInterstitialAd rewardedInterstitialAd = rewardedInterstitialAds.get(adUnit.getKey());
        if (rewardedInterstitialAd != null) {
            LogUtils.d0(TAG, "Get rewarded interstitial id: " + adUnit.getKey());
            return rewardedInterstitialAd;
        }
        loadRewardedInterstitialArray(activity, adUnit);
        return null;
    }


    /**
     * 获取RewardedAd对象的方法
     */
    public RewardedAd getRewarded(Activity activity, AdUnit adUnit) {
        // On a miss it starts an ungated load and returns null, so the caller has to try again
        // later.
        RewardedAd rewardedAd = rewardedAds.get(adUnit.getKey());
        if (rewardedAd != null) {
            LogUtils.d0(TAG, "Get rewardedAd id: " + adUnit.getKey());
            return rewardedAd;
        }
        loadRewarded(activity, adUnit);
        return null;
    }

    /**
     * Each show method calls onDismissed after the ad closes; the rewarded kinds also report the
     * unit when a reward is earned.
     */
    public interface InterstitialCallback{
        void onDismissed(InterstitialAd interstitialAd);
    }
    public interface RewardedInterstitialCallback{
        void onDismissed();
        void onRewardEarned(AdUnit adUnit);
    }
    public interface RewardedCallback{
        void onDismissed();
        void onRewardEarned(AdUnit adUnit);
    }
    public interface OpenAdCallback{
        void onDismissed();
        void onAdEmpty();
    }

    /**
     * Attaches the full-screen callbacks for one interstitial show. Clicks raise and persist
     * clickCount, which feeds canShowAds, and impressions and clicks are logged under adName.
     */
    public final void setInterstitialCallback(Activity activity,AdUnit adUnit, InterstitialAd interstitialAd, InterstitialCallback callback, String adName) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                clickCount++;
                PrefsStore.put(VipManager.adClickCountPrefKey, clickCount);
                FirebaseUtils.getInstance(activity).logStringEvent(FirebaseUtils.adsClick, adName);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The caller is notified before the ad is removed and the reload starts.
                if(callback != null) {
                    callback.onDismissed(interstitialAd);
                }
                // The used ad is removed under whichever key findInterstitial found it; the unit's
                // reload, and its retries on the backup keys, then fill the keys again.
                interstitialAds.values().remove(interstitialAd);
                loadInterstitialIfNotNull(activity, adUnit);
                super.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // A failed show drops the ad from every key that holds it, but starts no reload.
                interstitialAds.values().remove(interstitialAd);
                LogUtils.d0(TAG, "Interstitial on FailedToShow: " + adUnit.getKey() + "---" + adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                LogUtils.d0(TAG, "Interstitial on AdImpression(): " + adUnit.getKey());
                FirebaseUtils.getInstance(activity).logStringEvent(FirebaseUtils.adsShow, adName);
            }
        });
    }


    /**
     * 显示可用的插屏(全屏)广告的方法
     */
    public boolean showInterstitial(Activity activity,AdUnit adUnit, InterstitialCallback callback, String adName) {

        // Returns true once show is requested, with callbacks and the paid listener attached
        // first. It returns false when ads are blocked or no cached ad exists under the key or its
        // backup keys.
        if (!canShowAds()) {
            return false;
        }

        InterstitialAd interstitialAd = findInterstitial(activity, adUnit);
        if (interstitialAd != null) {
            setInterstitialCallback(activity, adUnit, interstitialAd, callback, adName);
            // Adapter info is captured once at show time and reused for every paid event from this
            // ad.
            AdapterResponseInfo adapterResponseInfo = interstitialAd.
                    getResponseInfo().getLoadedAdapterResponseInfo();
            interstitialAd.setOnPaidEventListener(adValue -> onInterstitialPaidEvent(adName,adapterResponseInfo,adValue));
            interstitialAd.show(activity);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 展示可用的开屏广告的方法
     */
    public void showOpenAd(Activity activity, OpenAdCallback openAdCallback, String adName) {
        // When an ad is already showing or none is ready, it requests a load and returns;
        // openAdCallback is not called in that case.
        if (openAdShowing || !isOpenAdReady()) {
            LogUtils.d0(TAG,"OpenAd can not show ad.");
            loadOpenAd();
            return;
        }

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        // appOpenAd must be nulled before loadOpenAd; otherwise isOpenAdReady
                        // would still see the shown ad and the reload would return early.
                        appOpenAd = null;
                        openAdShowing = false;
                        loadOpenAd();
                        if(openAdCallback != null) {
                            openAdCallback.onDismissed();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        LogUtils.d0(TAG, "OpenAd failed to show: " + adError.getMessage());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The flag is raised only when content actually appears, not when show is
                        // called.
                        openAdShowing = true;
                    }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

        AdapterResponseInfo adapterResponseInfo = appOpenAd.
                getResponseInfo().getLoadedAdapterResponseInfo();
        appOpenAd.setOnPaidEventListener(adValue ->
                onOpenPaidEvent(adName,adapterResponseInfo,adValue));
        appOpenAd.show(activity);
    }

    /**
     * Ready means ads are allowed and an open ad is held.
     */
    public boolean isOpenAdReady() {
        if(!canShowAds()) {
            return false;
        }
        return appOpenAd != null;
    }

    /**
     * 显示可用的插页式激励广告的方法
     */
    public void showRewardedInterstitial(Activity activity, RewardedInterstitialAd rewardedInterstitialAd,
                                         AdUnit adUnit, RewardedInterstitialCallback callback, String adName) {
        // The caller passes the ad, typically from getRewardedInterstitial. No canShowAds check is
        // made here, and nothing happens for null.
        if (rewardedInterstitialAd == null) {
            return;
        }
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                LogUtils.d0(TAG,"RInterstitial on dismissed: " + adUnit.getKey());
                // The entry is removed before reloading; otherwise loadRewardedInterstitial would
                // find the used ad and skip the request.
                rewardedInterstitialAds.remove(adUnit.getKey());
                loadRewardedInterstitial(activity, adUnit);
                if(callback != null) {
                    callback.onDismissed();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseUtils.getInstance(activity).logStringEvent(FirebaseUtils.adsClick, adName);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@Nullable AdError adError) {
                LogUtils.d0(TAG,"RInterstitial failed to show: " + adUnit.getKey(), adError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                FirebaseUtils.getInstance(activity).logStringEvent(FirebaseUtils.adsShow, adName);
            }
        });
        AdapterResponseInfo adapterResponseInfo = rewardedInterstitialAd.
                getResponseInfo().getLoadedAdapterResponseInfo();
        rewardedInterstitialAd.setOnPaidEventListener(adValue
                -> onRInterstitialPaidEvent(adName,adapterResponseInfo,adValue));
        // The reward callback is separate from dismissal and may fire before onDismissed.
        rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                if(callback != null) {
                    callback.onRewardEarned(adUnit);
                }
                FirebaseUtils.getInstance(activity).logStringEvent(FirebaseUtils.adsReward, rInterstitialName);
            }
        });
    }

    /**
     * 显示可用的激励广告的方法
     */
    public boolean showRewarded(Activity activity, AdUnit adUnit, RewardedCallback callback,String adName) {
        // 获取 Rewarded 实例
        RewardedAd rewardedAd = getRewarded(activity, adUnit);
        // Returns false when nothing is cached; getRewarded has already started a load in that
        // case.
        if (rewardedAd == null) {
            return false;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                LogUtils.d0(TAG,"Rewarded on dismissed: " + adUnit.getKey());
                // The entry is removed before reloading so that loadRewarded does not find the
                // used ad and return early.
                rewardedAds.remove(adUnit.getKey());
                loadRewarded(activity, adUnit);

                if(callback != null) {
                    callback.onDismissed();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseUtils.getInstance(activity).logStringEvent(FirebaseUtils.adsClick, adName);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@Nullable AdError adError) {
                LogUtils.d0(TAG,"Rewarded failed to show: " + adUnit.getKey(), adError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                FirebaseUtils.getInstance(activity).logStringEvent(FirebaseUtils.adsShow, adName);
            }
        });
        AdapterResponseInfo adapterResponseInfo = rewardedAd.
                getResponseInfo().getLoadedAdapterResponseInfo();
        rewardedAd.setOnPaidEventListener(adValue
                -> onRewardedPaidEvent(adName,adapterResponseInfo,adValue));
        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                LogUtils.d0(TAG,"Rewarded on earned: " + adUnit.getKey());
                if(callback != null) {
                    callback.onRewardEarned(adUnit);
                }
                FirebaseUtils.getInstance(activity).logStringEvent(FirebaseUtils.adsReward, rewardedName);
            }
        });
        return true;
    }

    /**
     * Ads are blocked when the click cap is reached, when VipManager reports VIP or the pre-cutoff
     * period, or when AppUtils reports a no-ads country.
     */
    public final boolean canShowAds() {
        if (clickCount >= maxClicks ||
                VipManager.isBeforeOrganicCutoff() ||
                VipManager.isVip() ||
                AppUtils.isNoAdsCountry()) {
            return false;
        }

        return true;
    }

    /**
     * The view is prepared before the gate, so a blocked call leaves either a hidden view or the
     * placeholder.
     */
    public void loadNative(Activity activity, TemplateView templateView,AdUnit adUnit, String adName) {
        LogUtils.d0(TAG, "Load Native Id: " + adUnit.getKey());
        // These two placements hide the view until an ad arrives; all others show the no-ad
        // placeholder.
        if(adName.equals("native_scan_bottom") || adName.equals("native_recycleBin")) {
            templateView.setVisibility(View.GONE);
        } else {
            showNoAdView(activity,templateView);
        }

        if (!canShowAds()) {
            return;
        }

        AdLoader.Builder builder;
        // Because canShowAds already returns false at maxClicks, this branch sees the same click
        // count the gate checked.
        if (clickCount >= maxClicks) {
            builder = new AdLoader.Builder(activity, testAdUnitId);
        } else {
            builder = new AdLoader.Builder(activity, adUnit.getAdUnitId());
        }
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            private void onNativePaidEvent(String adName, AdapterResponseInfo adInfo,AdValue adValue) {
                logAdRevenue(adValue,typeNative,adName,adInfo);
            }

            @Override
            public void onNativeAdLoaded(@Nullable NativeAd nativeAd) {
                ColorDrawable cd = new ColorDrawable(0xFF394F82);
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().withMainBackgroundColor(cd).build();
                // Removes the placeholder, makes the view visible, then applies the style and
                // binds the ad.
                if (templateView != null) {
                    removeNoAdView(templateView);
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);
                }

                // requireNonNull throws if the native ad has no response info, so the paid
                // listener is set only when that info exists.
                AdapterResponseInfo adapterResponseInfo = Objects.requireNonNull(nativeAd.
                        getResponseInfo()).getLoadedAdapterResponseInfo();
                nativeAd.setOnPaidEventListener(adValue
                        -> onNativePaidEvent(adName,adapterResponseInfo,adValue));
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Native clicks count toward the same persisted cap as interstitial clicks.
                clickCount++;
                PrefsStore.put(VipManager.adClickCountPrefKey, clickCount);
                FirebaseUtils.getInstance(activity).logStringEvent(FirebaseUtils.adsClick, adName);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                LogUtils.d0(TAG, "NativeAd Failed To Load：" + adUnit.getKey(), loadAdError.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                LogUtils.d0(TAG, "NativeAd impression: " + adUnit.getKey());
                FirebaseUtils.getInstance(activity).logStringEvent(FirebaseUtils.adsShow, adName);
            }
        }).build();
        adLoader.loadAd(requestBuilder.build());
    }

    public final void removeNoAdView(TemplateView templateView) {
        if (templateView != null) {
            // The placeholder is found by the tag that showNoAdView set.
            View noAdView = templateView.findViewWithTag(noAdViewTag);
            templateView.removeView(noAdView);

        }
    }

    public void release() {

    }

}
