/*
 * Robolectric tests of RemoteConfigManager's daily ad-revenue threshold and its install-referrer
 * classification. Results are checked through the events recorded on the FirebaseAnalytics
 * instance and through values in PrefsStore. Both tests share the app's singletons, so the event
 * list is cleared before each test and the install referrer is reset after it.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.android.installreferrer.api.InstallReferrerClient;
import com.game.bluewhale.recycle.file.MyApp;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.RemoteConfigServer;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private final RemoteConfigManager manager = RemoteConfigManager.getInstance(MyApp.getInstance());
    private final FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(MyApp.getInstance());

    @Before
    public void setUp() {
        firebase.events.clear();
    }

    @After
    public void tearDown() {
        InstallReferrerClient.setInstallReferrer(null);
    }

    @Test
    public void yesterdaysAdRevenueDoesNotCountTowardsTodaysThreshold() throws Exception {
        // The thresholds this rule reads, fetched from the remote-config server.
        RemoteConfigServer.start();
        manager.listenForFetch();
        // Polls up to 500 times, 20 ms apart (about 10 s), idling the main looper each time, until
        // referrerIsoKey is non-empty. The test takes that as the sign that the fetched config has
        // landed.
        for (int i = 0; i < 500 && PrefsStore.get(VipManager.referrerIsoKey, "").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        manager.trackAdRevenue(9000L);
        long stamp = PrefsStore.get("totalAdPriceDayTime", 0L);
        // Moves the stored day stamp back 24 hours, so the next revenue falls on a new day.
        PrefsStore.put("totalAdPriceDayTime", stamp - 24 * 60 * 60 * 1000L);

        manager.trackAdRevenue(2000L);
        // The previous day's 9000 is dropped: the daily total restarts at 2000, not 11000, and
        // 2000 alone does not fire the event.
        assertEquals(2000L, (long) PrefsStore.get("totalAdPriceDay", 0L));
        assertEquals(0, events("Day_Revenue_0_01").size());

        // 2000 + 9000 = 11000 reaches the threshold, and the event is logged exactly once.
        manager.trackAdRevenue(9000L);
        assertEquals(1, events("Day_Revenue_0_01").size());
    }

    @Test
    public void referrerDecidesBetweenGclidAPresetCampaignAndTheOrganicMedium() {
        // Each row holds the referrer string, the expected install_info value and the expected
        // organic flag.
        String[][] cases = {
                {"gclid=Cj0KCQ&utm_medium=cpc", "gclid", "false"},
                {"utm_source=(not%20set)&utm_medium=(not%20set)", "not%20set", "false"},
                {"utm_source=apps&utm_medium=banner", "banner", "true"},
                {"utm_source=google-play", "organic", "true"},
        };
        for (String[] c : cases) {
            // Resets fetchReferrerPrefKey so each case is read anew. The final assertion shows
            // that a connection sets it back to true.
            PrefsStore.put(VipManager.fetchReferrerPrefKey, false);
            InstallReferrerClient.setInstallReferrer(c[0]);
            manager.connectInstallReferrer();
            shadowOf(Looper.getMainLooper()).idle();

            List<Bundle> logged = events("install_info");
            // The referrer string is the failure message, so a failure names its case. The last
            // install_info event is checked because every case adds one.
            assertEquals(c[0], c[1], logged.get(logged.size() - 1).getString("install_info"));
            assertEquals(c[0], Boolean.valueOf(c[2]), PrefsStore.get(VipManager.organicUserKey, null));
        }
        assertEquals(true, PrefsStore.get(VipManager.fetchReferrerPrefKey, false));
    }

    /**
     * Bundles of every recorded event with the given name, in the order they were logged.
     */
    private List<Bundle> events(String name) {
        List<Bundle> events = new ArrayList<>();
        for (Pair<String, Bundle> event : firebase.events) {
            if (event.first.equals(name)) events.add(event.second);
        }
        return events;
    }
}
