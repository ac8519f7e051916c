/*
 * Keeps the app's VIP, purchase, repair-progress and ad state behind static getters and setters,
 * most of them thin wrappers that read or write PrefsStore under the key constants declared here.
 * Billing results arrive through restorePurchases and refreshSubscriptions. Each asks
 * BillingManager for purchases, turns them into the in-app, VIP or free-subscription flags, and
 * then sends a local updateVip broadcast so listeners can re-read those flags. The getInstance
 * singleton carries the few instance fields and the broadcast helper, while the static flag
 * methods work without an instance.
 */
package com.game.bluewhale.recycle.file.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.y0_2;
import com.game.bluewhale.recycle.file.activity.VipFirstActivity;
import com.game.bluewhale.recycle.file.model.BlockCountryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prefs.PrefsStore;
import throttle.ActionThrottle;
import app.analytics2.BillingManager;
import app.analytics2.GooglePurchaseListener;
import app.analytics2.PurchasesListener;

/**
 * Process-wide holder of VIP, purchase and repair state. Most flags live in PrefsStore under the
 * key constants below, so they survive restarts. adApkName, adIconUrl, blockCountries
 * and scanStopped are kept in memory only, so each new process starts them empty or at their
 * defaults.
 */
public class VipManager {
    /**
     * updateVipAction serves as both the intent action and the boolean extra key in
     * sendUpdateBroadcast, so receivers must filter on this same string.
     */
    public static final String updateVipAction = "updateVip";
    public static final String payVipAction = "payVip";
    public static final String actStartVipAction = "actStartVip";
    public static final String actMainAction = "actMain";

    public static VipManager instance;

    /**
     * These are set only through the instance setters below and stay null until then.
     */
    public String adApkName;
    public String adIconUrl;
    public List<BlockCountryBean.Data> blockCountries;
    public static final String clickMarkKey = "clickMark";
    public static final String recycleFileTag = "RecycleFile";
    public static final int requestCode = 1025;
    public static final String photoType = "photo";
    public static final String videoType = "video";
    public static final String apkType = "apk";
    public static final String documentType = "document";
    public static String organicUserKey = "isOrganicUser";
    public static String simIsoKey = "Sim_Iso";
    /**
     * Both cutoffs are epoch milliseconds compared with System.currentTimeMillis(). They are not
     * final, so assigning either one changes the result of isBeforeOrganicCutoff or
     * isBeforeSecondCutoff for the rest of the process.
     */
    public static long organicCutoffTime = 1688270400000L;
    public static long secondCutoffTime = 1688270400000L;
    public static String referrerIsoKey = "referrerIsoConfig";
    public static final String dailyRatingKey = "dailyRating";
    public static final String freeSubsLtvReportKey = "freeSubsLtvReport";
    public static final String ltvMarkKey = "LtvMark";
    public static final String purchaseMarkKey = "purchaseMark";
    public static final String uploadFragmentsMarkKey = "uploadFragmentsMark";
    public static final String repairCompleteMarkKey = "repairCompleteMark";

    public static String repairTotalSizeKey = "repairTotalSize";
    public static String repairedSizeKey = "repairedSize";
    public static String repairPercentKey = "repairPercent";
    public static String repairCancelTimeKey = "repairCancelTime";
    /**
     * This staging value lives in memory only. setRepairTotalSizeValue changes it, and
     * resetRepairTotalSize copies it into PrefsStore under repairTotalSizeKey.
     */
    public static long repairTotalSizeValue = 0L;

    // 上次点击加速按钮时间
    public static String accelerateClickTimeKey = "AccelerateClickTime";

    public static String userAccCountKey = "userAccCount";
    public static String subsAccCountKey = "subsAccCount";

    public static final String subsYearKey = "subsYear";
    public static final String freeWeeklyPaySku = "3_free_weekly_pay";
    public static final String subsFreeKey = "subsFree";
    public static final String adPurchaseSku = "recycle_ad_pur";
    public static final String testSubsKey = "testSubs";
    public static final String subPurchaseSku = "recycle_sub_pur";
    public static final String personalRatingKey = "personalRating";
    public static final String recycleFileSku = "recycle_file";
    public static final String totalAdPrice001Key = "totalAdPrice001";
    public static String subsFreePrefKey = "keySubsFree";
    public static final String totalAdPrice002Key = "totalAdPrice002";
    public static String inAppAdPrefKey = "keyInAppAd";
    public static final String totalAdPrice003Key = "totalAdPrice003";
    public static String inAppSubPrefKey = "keyInAppSub";
    public static final String totalAdPrice004Key = "totalAdPrice004";
    public static String inAppFileRecyclePrefKey = "keyInAppFileRecycle";
    public static final String totalAdPrice005Key = "totalAdPrice005";
    public static String priceCurrencyPrefKey = "priceCurrency";
    public static final String totalAdPriceDayKey = "totalAdPriceDay";
    public static String priceSubsFreePrefKey = "priceSubsFree";
    public static final String totalAdPriceDayTimeKey = "totalAdPriceDayTime";
    public static String priceInAppAdPrefKey = "priceInAppAd";
    public static String priceInAppSubPrefKey = "priceInAppSub";
    public static final String notifySwitchKey = "notifySwitch";
    public static String priceInAppFileRecPrefKey = "priceInAppFileRec";
    public static String loginPrefKey = "isLogin";
    public static String vipPrefKey = "vip";
    public static String inAppPurPrefKey = "inAppPur";
    public static String subsOrderPrefKey = "subsOrder";
    public static String adClickCountPrefKey = "adClickCount";
    public static String adClickTimePrefKey = "adClickTime";
    public static String fetchReferrerPrefKey = "isFetchReferrer";
    public static String freeSubsTimePrefKey = "freeSubsTime";
    /**
     * Evaluated once, when VipManager is first loaded, and fixed from then on.
     */
    public static final String externalStoragePath = y0_2.D();
    /**
     * Starts true, so isScanStopped reports stopped until setScanStopped(false) is called.
     */
    public static boolean scanStopped = true;

    public String playStoreUrl = "https://play.google.com/store/apps/details?id=com.game.bluewhale.recycle.file";


    public static void setRepairCancelTime(long time) {
        PrefsStore.put(VipManager.repairCancelTimeKey, time);
    }

    /**
     * Persists the current repairTotalSizeValue, which is 0 unless setRepairTotalSizeValue ran
     * earlier in this process. Call that setter first to store a new total.
     */
    public static void resetRepairTotalSize() {
        PrefsStore.put(repairTotalSizeKey, repairTotalSizeValue);
    }

    public static void setRepairPercent(int value) {
        PrefsStore.put(VipManager.repairPercentKey, value);
    }

    public static void setRepairedSize(float repairedSize) {
        PrefsStore.put(VipManager.repairedSizeKey, repairedSize);
    }

    public static void setScanStopped(boolean scanStopped) {
        VipManager.scanStopped = scanStopped;
    }

    public static void setSubsAccCount(int subsAccCount) {
        PrefsStore.put(subsAccCountKey, subsAccCount);
    }

    public static void setSubsFree(boolean subsFree) {
        PrefsStore.put(subsFreeKey, subsFree);
    }

    public static void setTestSubs(boolean testSubs) {
        PrefsStore.put(testSubsKey, testSubs);
    }

    public static void setRepairTotalSizeValue(long value) {
        repairTotalSizeValue = value;
    }

    public static void setUserAccCount(int userAccCount) {
        PrefsStore.put(userAccCountKey, userAccCount);
    }

    public static void setVip(boolean vip) {
        PrefsStore.put(vipPrefKey, vip);
    }

    /**
     * The default passed is the current time, so for an unset click time, now minus this value
     * comes out as 0 until setAccelerateClickTime stores a time.
     */
    public static long getAccelerateClickTime() {
        return PrefsStore.get(accelerateClickTimeKey, System.currentTimeMillis());
    }

    /**
     * An unset cancel time uses the same current-time default as getAccelerateClickTime.
     */
    public static long getRepairCancelTime() {
        return PrefsStore.get(repairCancelTimeKey, System.currentTimeMillis());
    }

    public static long getRepairTotalSize() {
        return PrefsStore.get(repairTotalSizeKey, 0L);
    }

    public static int getRepairPercent() {
        return PrefsStore.get(repairPercentKey, 0);
    }

    public static float getRepairedSize() {
        return PrefsStore.get(repairedSizeKey, 0F);
    }

    public static int getSubsAccCount() {
        return PrefsStore.get(subsAccCountKey, 0);
    }

    public static int getUserAccCount() {
        return PrefsStore.get(userAccCountKey, 0);
    }

    public static boolean isInAppPurchased() {
        return PrefsStore.get(inAppPurPrefKey, false);
    }

    /**
     * Notifications count as enabled until setNotifySwitch(false) stores otherwise.
     */
    public static boolean isNotifyEnabled() {
        return PrefsStore.get(notifySwitchKey, true);
    }

    public static boolean isPersonalRating() {
        return PrefsStore.get(personalRatingKey, false);
    }

    public static boolean isBeforeOrganicCutoff() {
        return System.currentTimeMillis() < organicCutoffTime;
    }

    public static boolean isScanStopped() {
        return scanStopped;
    }

    public static boolean isBeforeSecondCutoff() {
        return System.currentTimeMillis() < secondCutoffTime;
    }

    public static boolean isSubsFree() {
        return PrefsStore.get(subsFreeKey, false);
    }

    public static boolean isTestSubs() {
        return PrefsStore.get(testSubsKey, false);
    }

    public static boolean isVip() {
        return PrefsStore.get(vipPrefKey, false);
    }

    /**
     * Creates the single instance lazily. The null check is repeated inside the lock so that two
     * threads passing the first check together still create only one object.
     */
    public static VipManager getInstance() {
        if (instance == null) {
            synchronized (VipManager.class) {
                if (instance == null) {
                    instance = new VipManager();
                }
            }
        }
        return instance;
    }

    public static void setAccelerateClickTime(long currentTimeMillis) {
        PrefsStore.put(accelerateClickTimeKey, currentTimeMillis);
    }

    public static void setInAppPurchased(boolean inAppPurchased) {
        PrefsStore.put(inAppPurPrefKey, inAppPurchased);
    }

    public static void setNotifySwitch(boolean notifySwitch) {
        PrefsStore.put(notifySwitchKey, notifySwitch);
    }

    public static void setPersonalRating(boolean personalRating) {
        PrefsStore.put(personalRatingKey, personalRating);
    }

    public void setAdApkName(String adApkName) {
        this.adApkName = adApkName;
    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    /**
     * Local broadcasts reach only receivers registered with LocalBroadcastManager in this process.
     * The activity serves only as the context for getInstance.
     */
    public final void sendUpdateBroadcast(Activity activity) {
        Intent intent = new Intent(updateVipAction);
        intent.putExtra(updateVipAction, true);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Static forwarder that lets the anonymous listeners below send the broadcast through
     * VipManager.this.
     */
    public static void broadcastVipUpdate(VipManager manager, Activity activity) {
        manager.sendUpdateBroadcast(activity);
    }

    /**
     * The gate checks the free-subscription flag, not isVip. When isSubsFree is false it opens
     * VipFirstActivity and returns false, so callers should stop the VIP-only action on false.
     */
    public static boolean requireVip(Context context) {
        boolean subsFree = isSubsFree();
        if (!subsFree) {
            VipFirstActivity.start(context);
        }
        return subsFree;
    }

    /**
     * Derives only the in-app flag from the query. The VIP and subscription flags are left to
     * refreshSubscriptions.
     */
    public void restorePurchases(Activity activity) {
        BillingManager.getInstance().queryPurchases(activity, new PurchasesListener() {
            @Override
            public void onReady() {
                // Before any purchases arrive, the in-app flag is reset to whether the organic
                // cutoff time is still ahead.
                setInAppPurchased(isBeforeOrganicCutoff());
            }

            @Override
            public void onPurchasesUpdated(@NonNull List<Purchase> purchases) {
                Map<String, String> mapPurchases = new HashMap<>();
                // A non-empty list leaves the in-app flag as it was. Only an empty list resets it,
                // below.
                if (purchases.size() > 0) {
                    for (Purchase purchase : purchases) {
                        List<String> productIds = purchase.f();
                        String orderId = purchase.c();
                        purchase.g();
                        for (String productId : productIds) {
                            mapPurchases.put(productId, orderId);
                        }
                    }
                } else {
                    setInAppPurchased(isBeforeOrganicCutoff());
                }
                // Sent whether or not purchases were found, so listeners refresh in both cases.
                broadcastVipUpdate(VipManager.this, activity);
            }
        });
    }

    /**
     * Rewrites the VIP and free-subscription flags from the refreshed purchases. It then saves a
     * product id to order id map and broadcasts the change.
     */
    public void refreshSubscriptions(Activity activity) {
        BillingManager.getInstance().refreshPurchases(activity, new PurchasesListener() {
            @Override
            public void onReady() {
                // Sets the baseline before results arrive: VIP if the organic cutoff is still
                // ahead or the stored login flag is true, and no free subscription.
                setVip(isBeforeOrganicCutoff() || PrefsStore.get(loginPrefKey, false));
                setSubsFree(false);
            }

            @Override
            public void onPurchasesUpdated(@NonNull List<Purchase> purchases) {
                int purchaseState;
                Map<String, String> mapPurchases = new HashMap<>();
                if (purchases.size() > 0) {
                    for (Purchase purchase : purchases) {
                        List<String> productIds = purchase.f();
                        String orderId = purchase.c();
                        purchaseState = purchase.g();
                        for (String productId : productIds) {
                            // Only freeWeeklyPaySku changes flags, and other product ids are only
                            // recorded in mapPurchases. A purchaseState of 1 sets both subs free
                            // and VIP to true, and any other state sets both to false. With
                            // several matching purchases the last one wins.
                            switch (productId) {
                                case freeWeeklyPaySku:
                                    setSubsFree(purchaseState == 1);
                                    setVip(purchaseState == 1);
                                    long subsStartTime = PrefsStore.get(freeSubsTimePrefKey, 0L);
                                    if (subsStartTime == 0L) {
                                        // With no stored start time this returns from the whole
                                        // callback. In that case mapPurchases is not saved and no
                                        // update broadcast is sent for this result.
                                        return;
                                    }
                                    // report once after 3.5 days of the free subscription
                                    if (System.currentTimeMillis() - subsStartTime >= 1000 * 60 * 60 * 24 * 3.5 && !ActionThrottle.isDone(freeSubsLtvReportKey)) {
                                        // The cast expects the stored raw value to be a Long, and
                                        // a null result passes through as null.
                                        Long weeklyPrice = (Long) PrefsStore.getRaw(priceSubsFreePrefKey);
                                        GooglePurchaseListener.reportLtv(freeWeeklyPaySku, weeklyPrice, 13.99);
                                        ActionThrottle.markDone(freeSubsLtvReportKey);
                                    }
                                    break;
                            }
                            // A product id seen in several purchases keeps the order id of the
                            // last one.
                            mapPurchases.put(productId, orderId);
                        }
                    }
                    // Saved only when at least one purchase was returned, so an empty list leaves
                    // the previous map in PrefsStore.
                    PrefsStore.put("_orderId", mapPurchases);
                } else {
                    // When no purchases come back, this applies the same baseline as onReady.
                    setVip(isBeforeOrganicCutoff() || PrefsStore.get(loginPrefKey, false));
                    setSubsFree(false);
                }
                broadcastVipUpdate(VipManager.this, activity);
            }
        });
    }

    public String getAdApkName() {
        return adApkName;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public List<BlockCountryBean.Data> getBlockCountries() {
        return blockCountries;
    }

    public void setBlockCountries(List<BlockCountryBean.Data> blockCountries) {
        this.blockCountries = blockCountries;
    }
}
