/*
 * Sends analytics events through a single shared Firebase Analytics handle and mirrors each one to
 * AnalyticsApi.logEventWithParams with its parameters turned into strings. The two logging methods
 * first pass the event name through sanitizeEventName, so both sinks see the same name. The
 * instance is created lazily by getInstance. Its constructor sets the CHANNEL user property once.
 * The public string constants are event names and revenue keys for callers to pass in.
 */
package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsApi;

import com.blankj.utilcode.util.h1_2;
import com.blankj.utilcode.util.l0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class FirebaseUtils {

    public static String totalAdsRevenue1 = "Total_Ads_Revenue_001";
    public static String totalAdsRevenue2 = "Total_Ads_Revenue_002";
    public static String totalAdsRevenue3 = "Total_Ads_Revenue_003";
    public static String totalAdsRevenue4 = "Total_Ads_Revenue_004";
    public static String totalAdsRevenue5 = "Total_Ads_Revenue_005";
    public static String adImpressionRevenue = "Ad_Impression_revenue";

    //purchase事件
    public static final String purchaseSev = "purchase_sev";

    //ltv事件
    public static final String ltvRevenue = "LTV_Revenue";

    //相似值事件
    public static final String similarityValue = "Similarity_Value";

    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that reads a
     * non-null instance also sees its final fields fully set.
     */
    public static volatile FirebaseUtils instance;
    public final FirebaseAnalytics firebaseAnalytics;

    public final Context context;

    //  ************************  All  ************************
    public static final String homePhotoScan = "home_photo_scan";
    public static final String homeVideoScan = "home_video_scan";
    public static final String homeDocumentScan = "home_document_scan";
    public static final String homeFreeApp = "home_free_app";
    public static final String homeFastRefund = "home_fast_refund";
    public static final String homeBackupRestore = "home_backup_restore";
    public static final String homeRecycleBin = "home_recycle_bin";
    public static final String homeRepairFragments = "home_repair_fragments";
    public static final String homeSubsClick = "home_subs_click";

    public static final String allSubsSuccess = "all_subs_success";
    public static final String allIapSuccess = "all_iap_success";
    public static final String allAdRestoreSuccess = "all_ad_restore_success";

    public static final String allClickFreeSubs = "all_click_free_subs";
    public static final String allClickSubsNow = "all_click_subs_now";
    public static final String allClickIap = "all_click_iap";

    public static final String adsClick = "ads_click";
    public static final String adsShow = "ads_show";
    public static final String adsReward = "ads_reward";
    public static final String installInfo = "install_info";

    //  ************************  recy  ************************
    public static final String recoveryEvent = "recovery";
    public static final String fileRecoveryEvent = "file_recovery";

    public static final String watchAd = "watch_ad";
    public static final String paidSuccess = "paid_success";

    /**
     * Firebase is given the application context, while the context field keeps the object exactly
     * as it was passed in.
     */
    public FirebaseUtils(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        firebaseAnalytics.setUserProperty("CHANNEL", "G_Recycle_File");
        this.context = context;
    }

    /**
     * Only the context from the first call that creates the instance is used; contexts passed in
     * later calls are ignored.
     */
    public static FirebaseUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseUtils.class) {
                if (instance == null) {
                    instance = new FirebaseUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Custom logging function to protect against crash of Bundle type parameters set by the event
     */
    public void logBundleEvent(String event, Bundle bundle) {
        // Everything is in the try block, so a null bundle lets Firebase log the event but makes
        // bundle.keySet() throw, and the catch block then skips the AnalyticsApi call.
        try {
            event = sanitizeEventName(event);
            firebaseAnalytics.logEvent(event, bundle);
            HashMap<String, String> paramMap = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // String.valueOf turns a null value into the text "null" and any other value into
                // its toString() form, so the mirrored map holds only strings.
                paramMap.put(key, String.valueOf(value));
            }
            AnalyticsApi.logEventWithParams(event, paramMap);
            l0_2.d0("FirebaseUtils", event, bundle);
        } catch (Exception e) {
            l0_2.o(e);
        }
    }

    /**
     * Logs an event with a single string parameter named after the event
     */
    public void logStringEvent(String event, String value) {
        // Unlike logBundleEvent this method has no try block, so any exception from the sinks
        // reaches the caller.
        Bundle bundle = new Bundle();
        event = sanitizeEventName(event);
        // The parameter key is the sanitized event name, so the bundle key, the map key and the
        // logged event name are always the same string.
        bundle.putString(event, value);
        firebaseAnalytics.logEvent(event, bundle);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(event, value);
        AnalyticsApi.logEventWithParams(event, paramMap);
        l0_2.d0("FirebaseUtils", event + "   " + value);
    }

    /**
     * Replace characters other than letters, digits and underscores with underscores
     */
    public final String sanitizeEventName(String event) {
        // The pattern matches any single character outside ASCII letters, digits and underscore.
        return h1_2.b(event, "[^a-zA-Z0-9_]", "_");
    }

}
