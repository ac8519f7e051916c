/*
 * Exercises the home screen under Robolectric. Each test starts from mounted external storage,
 * storage access allowed and the VIP hint dialog flag set, then taps buttons and reads the intents
 * home starts. Taps go through click(), which sleeps past home's 500 ms wall-clock tap window,
 * idles the looper and pops the next started intent, so null means nothing was started. Further
 * tests cover the storage-grant detour through system settings, single use of each recycle-bin
 * interstitial held by AdsManager, and the rule for showing the recycle badge.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.AdUnit;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private ShadowActivity shadow;

    @Before
    public void openHome() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated");
        // showVipHintDialog is static, so it is set before every build and keeps its value after
        // the test.
        MainActivity.showVipHintDialog = true;
        // Access is the manage-external-storage app op for this app's uid and package. Changing
        // the mode later changes what home sees on its next tap.
        setStorageAccess(AppOpsManager.MODE_ALLOWED);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(main);
    }

    /** Taps a home button after the app's 500 ms tap window (a wall-clock one) has passed. */
    private Intent click(int id) throws InterruptedException {
        // 510 ms gives a margin over the 500 ms window. A shorter sleep would let the tap be
        // dropped and the method return null.
        Thread.sleep(510);
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pops only one intent, so intents started earlier, such as the launch paywall, must
        // already be drained.
        return shadow.getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Assumes an explicit intent; the implicit VIEW link has no component and is checked by
        // action and data instead.
        return intent.getComponent().getClassName();
    }

    private void setStorageAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void unpaidUserIsPromptedAndEachButtonOpensItsScreen() throws InterruptedException {
        // Launch alone starts VipFirstActivity for an unpaid user. Popping it here also clears the
        // queue for click().
        assertEquals(VipFirstActivity.class.getName(), screen(shadow.getNextStartedActivity()));

        assertEquals(LoginActivity.class.getName(), screen(click(R.id.main_toolbar_login)));
        // scans and scanButtons are parallel arrays: button i must start ScanActivity with
        // scans[i] as its scan type.
        String[] scans = {"document", "photo", "video"};
        int[] scanButtons = {R.id.main_document, R.id.main_photo, R.id.main_video};
        for (int i = 0; i < scanButtons.length; i++) {
            Intent scan = click(scanButtons[i]);
            assertEquals(ScanActivity.class.getName(), screen(scan));
            assertEquals(scans[i], scan.getStringExtra(ScanActivity.EXTRA_SCAN_TYPE));
        }
        assertEquals(MediaRecoverActivity.class.getName(), screen(click(R.id.main_recycle)));
        assertEquals(VipFirstActivity.class.getName(), screen(click(R.id.main_subs)));
        assertEquals(PersonIndexActivity.class.getName(), screen(click(R.id.main_my)));
        Intent link = click(R.id.main_free);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(VipManager.getInstance().playStoreUrl, link.getDataString());

        // For an unpaid user, refund goes to the second paywall tagged actMain and also shows the
        // paywall toast.
        Intent paywall = click(R.id.main_refund);
        assertEquals(VipSecondActivity.class.getName(), screen(paywall));
        assertEquals("actMain", paywall.getStringExtra(VipSecondActivity.IS_FROM_EXTRA));
        assertEquals(main.getString(R.string.vip_second_toast), ShadowToast.getTextOfLatestToast());

        // Repair starts nothing; it shows a dialog that holds tvUpload instead.
        assertNull(click(R.id.main_repair));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(ask.findViewById(R.id.tvUpload));
    }

    @Test
    public void tapsWithin500msCountOnce() throws InterruptedException {
        // Drains the launch paywall so only tap results are counted.
        shadow.getNextStartedActivity();
        assertNotNull(click(R.id.main_my));
        // This tap skips the sleep, falls inside the 500 ms window and is dropped.
        main.findViewById(R.id.main_my).performClick();
        assertNull(shadow.getNextStartedActivity());
        // The following click sleeps first, so taps are only ignored inside the window, not
        // blocked for good.
        assertNotNull(click(R.id.main_my));
    }

    @Test
    public void withoutStorageAccessTheClickWaitsForTheGrant() throws InterruptedException {
        shadow.getNextStartedActivity();
        // With the op errored, home treats storage access as missing.
        setStorageAccess(AppOpsManager.MODE_ERRORED);

        assertNull(click(R.id.main_my));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // Confirming the popup opens the all-files-access settings page.
        popup.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        setStorageAccess(AppOpsManager.MODE_ALLOWED);
        Thread.sleep(510); // the user is away in the settings page
        // Returning from settings re-checks access even with result code 0. Since access is now
        // allowed, the held tap runs and the popup closes.
        shadow.receiveResult(settings, 0, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(popup.isShowing());
        assertEquals(PersonIndexActivity.class.getName(), screen(shadow.getNextStartedActivity()));
        // The held tap starts its screen exactly once.
        assertNull(shadow.getNextStartedActivity());
    }

    /** The recycle bin's interstitial is used once: after it closes, or when it fails to show. */
    @Test
    public void eachInterstitialIsShownOnce() throws InterruptedException {
        shadow.getNextStartedActivity();
        // The stand-in loads no ad: these are the ones the manager holds, first under the unit's
        // backup key, then under its own.
        AdsManager ads = AdsManager.getInstance(main);
        // AdsManager is a singleton shared across tests, so both ads are removed in the finally
        // block.
        String key = AdUnit.INTERSTITIAL_OTHER.getKey();
        LoadedAd backup = new LoadedAd(null);
        LoadedAd broken = new LoadedAd(new AdError(1, "The ad has already been shown."));
        try {
            // The backup sits under key + "_1". While it is open the tap starts nothing;
            // navigation waits for the ad's dismiss callback.
            ads.interstitialAds.put(key + "_1", backup);
            assertNull(click(R.id.main_recycle));
            backup.callback.onAdDismissedFullScreenContent();
            assertEquals(MediaRecoverActivity.class.getName(), screen(shadow.getNextStartedActivity()));

            // The failing ad's tap starts nothing. The following tap opens the bin directly, and
            // both show counts staying at 1 prove neither ad is shown a second time.
            ads.interstitialAds.put(key, broken);
            assertNull(click(R.id.main_recycle));
            assertEquals(MediaRecoverActivity.class.getName(), screen(click(R.id.main_recycle)));
            assertEquals(1, backup.shows);
            assertEquals(1, broken.shows);
        } finally {
            ads.interstitialAds.remove(key);
            ads.interstitialAds.remove(key + "_1");
        }
    }

    /** The recycle badge shows only before the cutoff and while nobody is logged in. */
    @Test
    public void recycleBadgeRule() {
        View badge = main.findViewById(R.id.subtitle_text);
        assertEquals(View.GONE, badge.getVisibility());
        // secondCutoffTime is static, so the real value is saved and restored in finally.
        long cutoff = VipManager.secondCutoffTime;
        try {
            // Long.MAX_VALUE puts the cutoff past any current time, leaving the login flag as the
            // only deciding input.
            VipManager.secondCutoffTime = Long.MAX_VALUE;
            main.updateRecycleBadge();
            assertEquals(View.VISIBLE, badge.getVisibility());
            // Logging in hides the badge even before the cutoff.
            PrefsStore.put(VipManager.loginPrefKey, true);
            main.updateRecycleBadge();
            assertEquals(View.GONE, badge.getVisibility());
        } finally {
            VipManager.secondCutoffTime = cutoff;
        }
    }

    /** An interstitial that has loaded; it fails to show with the given error, else it shows. */
    private static final class LoadedAd extends InterstitialAd {
        private final AdError showError;
        FullScreenContentCallback callback;
        int shows;

        LoadedAd(AdError showError) {
            this.showError = showError;
        }

        @Override
        public String getAdUnitId() {
            return AdUnit.INTERSTITIAL_OTHER.getAdUnitId();
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return new ResponseInfo(null);
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        /**
         * Paid events are ignored.
         */
        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
        }

        @Override
        public void show(Activity activity) {
            shows++;
            if (showError != null) {
                callback.onAdFailedToShowFullScreenContent(showError);
            }
        }
    }
}
