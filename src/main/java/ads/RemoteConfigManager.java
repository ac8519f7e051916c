/*
 * Keeps one manager per process over a remote config instance and an install referrer client,
 * sharing state only through PrefsStore keys named in VipManager. After listenForFetch, a
 * successful task copies the "iso_config" value into the referrer ISO preference.
 * handleInstallReferrer later compares that value with the stored SIM ISO to choose the organic
 * flag and the campaign it logs. trackAdRevenue adds each amount to a per-day micro total and logs
 * one event for each remote key whose value that total has just reached.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.l0_2;
import com.game.bluewhale.recycle.file.MyApp;
import com.game.bluewhale.recycle.file.utils.AppUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.gms.tasks.Task;

import prefs.PrefsStore;

import java.math.BigDecimal;
import java.util.Calendar;

import remoteconfig.ConfigUpdate;
import remoteconfig.ConfigUpdateListener;
import remoteconfig.FirebaseRemoteConfig;
import remoteconfig.FirebaseRemoteConfigException;
import remoteconfig.FirebaseRemoteConfigSettings;

import app.analytics2.FirebaseUtils;

public class RemoteConfigManager {
    public static final String TAG = "FirebaseRemoteUtils";
    public static volatile RemoteConfigManager instance;

    public final Context context;
    public final FirebaseRemoteConfig remoteConfig;
    public InstallReferrerClient referrerClient;

    public RemoteConfigManager(Context context) {
        // Only the application context is kept, so the singleton does not hold the context the
        // first caller passed.
        this.context = context.getApplicationContext();
        this.remoteConfig = FirebaseRemoteConfig.t();
        this.remoteConfig.L(new FirebaseRemoteConfigSettings.Builder()
                .g(3600L).c());
        // Both callbacks are empty, so this listener ignores updates and errors.
        this.remoteConfig.k(new ConfigUpdateListener() {
            @Override
            public void onUpdate(@NonNull ConfigUpdate configUpdate) {}

            @Override
            public void onError(@NonNull FirebaseRemoteConfigException error) {}
        });
    }

    /**
     * Double-checked locking on the volatile field. The inner test stops two threads that both
     * passed the outer test from building two managers. Contexts passed after the first call are
     * ignored.
     */
    public static RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager(context);
                }
            }
        }
        return instance;
    }

    private void handleFetchResult(Task<?> task) {
        if (task.isSuccessful()) {
            saveIsoConfig();
        }
    }

    /**
     * Zeroes the daily revenue total when now falls on a later calendar day than the stored stamp.
     * Any exception leaves both stored values unchanged.
     */
    public final void resetDailyAdPrice() {
        try {
            Long lastTime = PrefsStore.get(VipManager.totalAdPriceDayTimeKey, 0L);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(lastTime);
            int lastYear = c.get(Calendar.YEAR);
            int lastDay = c.get(Calendar.DAY_OF_YEAR);

            long nowTime = System.currentTimeMillis();
            c.setTimeInMillis(nowTime);
            int nowYear = c.get(Calendar.YEAR);
            int nowDay = c.get(Calendar.DAY_OF_YEAR);

            // The year test covers a change from day 365 of one year to day 1 of the next, where
            // the day difference is negative. A stamp of 0, meaning never set, lies in an earlier
            // year, so the first call resets. nowTime > lastTime skips the reset when the clock
            // reads earlier than the stamp.
            if (nowTime > lastTime && (nowYear > lastYear || nowDay - lastDay > 0)) {
                PrefsStore.put(VipManager.totalAdPriceDayTimeKey, nowTime);
                PrefsStore.put(VipManager.totalAdPriceDayKey, 0L);
            }
        } catch (Exception e) {
            l0_2.p(TAG, e);
        }
    }

    public void listenForFetch() {
        remoteConfig.o().addOnCompleteListener(this::handleFetchResult);
    }

    /**
     * If the remote config has no "iso_config" key, nothing is written and any earlier value
     * stays.
     */
    public final void saveIsoConfig() {
        if (remoteConfig.p().keySet().size() <= 0) {
            return;
        }
        for (String remoteKey : remoteConfig.p().keySet()) {
            if (TextUtils.equals(remoteKey, "iso_config")) {
                String config = remoteConfig.x(remoteKey);
                PrefsStore.put(VipManager.referrerIsoKey, config);
                l0_2.d0(TAG, "referrerConfig: " + config);
                break;
            }
        }
    }

    /**
     * Needs referrerClient connected and ready, as connectInstallReferrer arranges. If either
     * stored ISO is empty, it counts as a match. Otherwise only the configured list is lowercased
     * before the substring check.
     */
    public final void handleInstallReferrer() {
        String campaign = "not%20set";
        try {
            ReferrerDetails response = referrerClient.getInstallReferrer();
            String validIso = PrefsStore.get(VipManager.referrerIsoKey, "");
            String currentIso = PrefsStore.get(VipManager.simIsoKey, "");

            boolean isPremiumIso = true;
            if (!TextUtils.isEmpty(validIso) && !TextUtils.isEmpty(currentIso)) {
                isPremiumIso = validIso.toLowerCase().contains(currentIso);
            }

            String referrer = response.getInstallReferrer();
            String medium = AppUtils.getQueryParam(referrer, "utm_medium");

            // A gclid referrer with a matching ISO logs "gclid" and is marked non-organic. A
            // referrer without "not%20set", or any referrer whose ISO does not match, logs its
            // utm_medium and stays organic. All others keep "not%20set" and are marked
            // non-organic.
            boolean isOrganic = true;
            if (referrer.contains("gclid") && isPremiumIso) {
                campaign = "gclid";
                isOrganic = false;
            } else if (!referrer.contains("not%20set") || !isPremiumIso) {
                campaign = medium;
            } else {
                isOrganic = false;
            }

            PrefsStore.put(VipManager.organicUserKey, isOrganic);
            referrerClient.endConnection();
            // This flag is set only after a successful read, so later connectInstallReferrer calls
            // return at once. A RemoteException stores false instead, so the next call retries.
            PrefsStore.put(VipManager.fetchReferrerPrefKey, Boolean.TRUE);
            FirebaseUtils.getInstance(MyApp.getInstance()).logStringEvent(FirebaseUtils.installInfo,
                    TextUtils.isEmpty(campaign) ? "organic" : campaign);
        } catch (RemoteException e) {
            e.printStackTrace();
            referrerClient.endConnection();
            PrefsStore.put(VipManager.fetchReferrerPrefKey, Boolean.FALSE);
        }
    }

    // Logs an event for every remote threshold that today's ad revenue has just crossed.
    public void trackAdRevenue(long adRevenueMicros) {
        // Both early returns happen before the daily reset, so revenue that arrives while the
        // remote key set is empty is never added to the total.
        if (adRevenueMicros <= 0) {
            return;
        }
        if (remoteConfig.p().keySet().size() <= 0) {
            return;
        }
        resetDailyAdPrice();
        long currencyLtvMicros = PrefsStore.get(VipManager.totalAdPriceDayKey, 0L);
        currencyLtvMicros += adRevenueMicros;
        PrefsStore.put(VipManager.totalAdPriceDayKey, currencyLtvMicros);
        // The threshold test needs the total both before and after this amount. Example: 900000
        // stored micros plus 200000 gives 1.1 now and 0.9 before. A key whose value is 1.0 fires
        // once with that value, while a key at 0.5 was already passed and does not fire.
        double currencyLtv = new BigDecimal(currencyLtvMicros / 1000000.0).doubleValue();
        double originalCurrencyLtv =
                new BigDecimal((currencyLtvMicros - adRevenueMicros) / 1000000.0).doubleValue();
        l0_2.d0(TAG, "OneDayLtv: " + currencyLtv);
        for (String remoteKey : remoteConfig.p().keySet()) {
            double price = remoteConfig.r(remoteKey);
            if (originalCurrencyLtv < price && currencyLtv >= price) {
                Bundle bundle = new Bundle();
                bundle.putDouble("value", price);
                bundle.putString("currency", "USD");
                FirebaseUtils.getInstance(context).logBundleEvent(remoteKey, bundle);
            }
        }
    }

    public void connectInstallReferrer() {
        boolean hasFetched = PrefsStore.get(VipManager.fetchReferrerPrefKey, Boolean.FALSE);
        if (hasFetched) {
            return;
        }
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only an OK code proceeds. If the client is not yet ready, a fresh client is
                // built by recursion. Other codes leave the flag unset, so a later call retries.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    if (referrerClient.isReady()) {
                        handleInstallReferrer();
                    } else {
                        connectInstallReferrer();
                    }
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {}
        });
    }
}
