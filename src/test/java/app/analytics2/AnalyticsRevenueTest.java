/*
 * Robolectric tests of revenue and event reporting. They cover banner ad revenue against a
 * remotely served daily threshold, a purchase's lifetime value converted to USD with and without
 * the rates server, and event-name cleanup. Each test reads what reached the FirebaseAnalytics
 * events list and a_2.q().events. Both lists are cleared before each test, and the billing account
 * is reset after it. Background work is awaited by sleeping and idling the main looper.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.flurry.sdk.a_2;
import com.game.bluewhale.recycle.file.MyApp;
import com.game.bluewhale.recycle.file.activity.SplashActivity;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import localserver.RatesServer;
import localserver.RemoteConfigServer;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsRevenueTest {
    private FirebaseAnalytics firebase;

    @Before
    public void setUp() {
        firebase = FirebaseAnalytics.getInstance(MyApp.getInstance());
        firebase.events.clear();
        a_2.q().events.clear();
    }

    @After
    public void tearDown() {
        BillingClient.resetAccount();
    }

    @Test
    public void theStartFetchesRemoteConfigAndBannerRevenueFiresAServedThresholdOnce() throws Exception {
        RemoteConfigServer.start();
        // Starting SplashActivity sets off the remote-config fetch. The loop then waits about 10 s
        // at most for referrerIsoKey.
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 500 && PrefsStore.get(VipManager.referrerIsoKey, "").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Shows that the poll ended because the fetch stored its value, not because it timed out.
        assertEquals("US,GB", PrefsStore.get(VipManager.referrerIsoKey, ""));
        AdsManager ads = AdsManager.getInstance(MyApp.getInstance());

        // One banner impression worth 6000 leaves the day's total at 6000, below the threshold, so
        // no event yet.
        ads.logAdRevenue(new AdValue(1, "USD", 6000L), AdsManager.typeBanner, "Banner_Main", null);
        assertNull(event("Day_Revenue_0_01"));
        // Three impressions add up to 18000. By then the event has fired exactly once, with value
        // 0.01.
        ads.logAdRevenue(new AdValue(1, "USD", 6000L), AdsManager.typeBanner, "Banner_Main", null);
        ads.logAdRevenue(new AdValue(1, "USD", 6000L), AdsManager.typeBanner, "Banner_Main", null);

        assertEquals(1, count("Day_Revenue_0_01"));
        assertEquals(0.01, event("Day_Revenue_0_01").getDouble("value"), 0);
        assertEquals(18000L, (long) PrefsStore.get("totalAdPriceDay", 0L));
        // The same impression also reaches a_2.q().events as Ad_Impression_revenue, with its
        // currency and ad unit name.
        a_2.Event impression = flurry("Ad_Impression_revenue");
        assertEquals("USD", impression.params.get("currency"));
        assertEquals("Banner_Main", impression.params.get("ad_unit_name"));
    }

    @Test
    public void purchaseReportsItsLtvInUsdAtTheRatesServersRate() throws Exception {
        // The rate used comes from this server. The stored USDrate of 1.0 below shows the price
        // was taken as USD unchanged.
        RatesServer.start();
        // The app's start sets up billing, which stores the store's prices.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        buyFileRecovery();

        // The LTV event arrives asynchronously, hence awaitEvent. Its value is the stored price at
        // the rate 1.0.
        assertEquals(5.99, awaitEvent("LTV_Revenue").getDouble("value"), 1e-9);
        assertEquals("recycle_file", flurry("LTV_Revenue").params.get("productId"));
        assertEquals(1.0, PrefsStore.get("USDrate", -1.0), 0);
    }

    @Test
    public void withoutTheRatesServerLtvUsesTheBundledRate() throws Exception {
        RatesServer.start();
        // Starting and then stopping the server leaves no rates server to reach, so the bundled
        // rate has to be used.
        RatesServer.stop();
        // The state the LTV rule reads: the price of the file recovery, in euros.
        PrefsStore.put(VipManager.priceCurrencyPrefKey, "EUR");
        PrefsStore.put(VipManager.priceInAppFileRecPrefKey, 4_600_000L);
        buyFileRecovery();

        Bundle ltv = awaitEvent("LTV_Revenue");
        // 4_600_000 micros is 4.60 EUR. Dividing it by the bundled EUR rate of 0.946126 gives
        // about 4.862 USD.
        assertEquals(4.6 / 0.946126, ltv.getDouble("value"), 1e-9);
        // Similarity_Value is that same amount given to two decimals: 4.86.
        assertEquals(4.86, ltv.getDouble("Similarity_Value"), 0);
    }

    @Test
    public void eventNamesAreSanitisedForFirebaseAndFlurryAlike() {
        // Spaces, hyphens and dots all become underscores, in the event name and in its parameter
        // key alike.
        FirebaseUtils.getInstance(MyApp.getInstance()).logStringEvent("home photo-scan.1", "clicked");

        assertEquals("clicked", event("home_photo_scan_1").getString("home_photo_scan_1"));
        assertEquals("clicked", flurry("home_photo_scan_1").params.get("home_photo_scan_1"));
    }

    /** The user buys the one-time file recovery. */
    private void buyFileRecovery() {
        // A plain Activity hosts the purchase flow. The listener is registered before
        // launchPurchase so that GooglePurchaseListener receives the result.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager.instance.addPurchaseListener(activity, new GooglePurchaseListener());
        // setNextPurchase decides what the billing client returns for the next purchase launched.
        BillingClient.setNextPurchase(new Purchase(Collections.singletonList("recycle_file"), "GPA.0002", 1));
        BillingManager.instance.launchPurchase(activity, "recycle_file");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bundle awaitEvent(String name) throws InterruptedException {
        // Up to 500 polls, 20 ms apart (about 10 s), idling the main looper so posted work runs.
        // It fails with the event name if the event never appears.
        for (int i = 0; i < 500 && event(name) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bundle bundle = event(name);
        assertNotNull(name + " was not logged", bundle);
        return bundle;
    }

    /**
     * The first recorded event with that name, or null.
     */
    private Bundle event(String name) {
        for (Pair<String, Bundle> event : firebase.events) {
            if (event.first.equals(name)) return event.second;
        }
        return null;
    }

    private int count(String name) {
        int n = 0;
        for (Pair<String, Bundle> event : firebase.events) {
            if (event.first.equals(name)) n++;
        }
        return n;
    }

    /**
     * Throws rather than returning null, so a missing entry fails with its name.
     */
    private a_2.Event flurry(String name) {
        for (a_2.Event event : a_2.q().events) {
            if (event.name.equals(name)) return event;
        }
        throw new AssertionError(name + " did not reach AnalyticsApi");
    }
}
