/*
 * Robolectric tests that fetch the ad list and the blocked-country list from the local
 * ConfigServer, then check the store URL left in VipManager and the country checks in AppUtils. A
 * second test checks that a fetch with the server gone leaves those settings untouched, and a
 * third that AppUtils.getQueryParam picks out one key's value. The fetches are asynchronous OkHttp
 * calls made through OkHttpUtils, so each test must call awaitRequests before it asserts. The
 * default locale is saved per test and put back in tearDown, because the country test changes it.
 */
package com.game.bluewhale.recycle.file.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.bluewhale.recycle.file.model.BlockCountryBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

import localserver.ConfigServer;
import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * Taken when the instance is built; JUnit 4 builds a new instance for each test method, so
     * this is the locale from before that test ran.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void configServerSetsTheStoreUrlAndTheBlockedCountries() throws Exception {
        ConfigServer.start();
        RemoteConfig.getInstance().fetchAdList();
        RemoteConfig.getInstance().fetchBlockCountries();
        awaitRequests();

        assertEquals("https://play.google.com/store/apps/developer?id=Example+Apps",
                VipManager.getInstance().playStoreUrl);
        // fa-IR must count as blocked for both ads and subscriptions and en-US for neither, so
        // both pairs of assertions rest on the list the fetch stored.
        Locale.setDefault(new Locale("fa", "IR"));
        assertTrue(AppUtils.isNoAdsCountry());
        assertTrue(AppUtils.isNoSubCountry());
        Locale.setDefault(Locale.US);
        assertFalse(AppUtils.isNoAdsCountry());
        assertFalse(AppUtils.isNoSubCountry());
    }

    @Test
    public void withoutTheConfigServerTheSettingsStayAsTheyWere() throws Exception {
        // Started and stopped at once, so nothing answers the two fetches below.
        ConfigServer.start();
        ConfigServer.stop();
        // Read before the fetch so that assertSame can show the failed requests left these very
        // objects, not equal copies.
        String storeUrl = VipManager.getInstance().playStoreUrl;
        List<BlockCountryBean.Data> blocked = VipManager.getInstance().getBlockCountries();

        RemoteConfig.getInstance().fetchAdList();
        RemoteConfig.getInstance().fetchBlockCountries();
        awaitRequests();

        assertSame(storeUrl, VipManager.getInstance().playStoreUrl);
        assertSame(blocked, VipManager.getInstance().getBlockCountries());
    }

    @Test
    public void queryParamIsTheValueOfExactlyThatKey() {
        assertEquals("cpc", AppUtils.getQueryParam("utm_source=apps&utm_medium=cpc", "utm_medium"));
        // Only the first '=' splits key from value, so the value keeps its own '='.
        assertEquals("a=b", AppUtils.getQueryParam("x=a=b&y=1", "x"));
        // A key with no '=' gives an empty string, not null.
        assertEquals("", AppUtils.getQueryParam("utm_medium&utm_source=apps", "utm_medium"));
        // A key that merely starts with the wanted name does not match.
        assertNull(AppUtils.getQueryParam("utm_mediums=cpc", "utm_medium"));
        assertNull(AppUtils.getQueryParam("utm_source=apps", "utm_medium"));
        assertNull(AppUtils.getQueryParam("", "utm_medium"));
    }

    /** Waits until OkHttp has ended both requests, then lets their callbacks run on the main thread. */
    private void awaitRequests() throws InterruptedException {
        Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
        // At most 500 rounds of 20 ms, about 10 seconds; after that it goes on even if calls
        // remain.
        for (int i = 0; i < 500 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
