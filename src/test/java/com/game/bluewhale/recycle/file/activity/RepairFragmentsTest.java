/*
 * Exercises the home screen's fragment-repair flow and its popups under Robolectric. The tests
 * move the main looper's simulated clock forward to drive the upload, the repair ticks and the
 * popup timers. Progress is kept in VipManager, ActionThrottle and PrefsStore. A test can
 * therefore seed these stores before building MainActivity, so the screen acts as a restart that
 * finds earlier progress, and can read the stores back after the popups act. Taps on the home
 * button are spaced by real wall-clock time because the app drops repeated taps; everything else
 * advances only looper time.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdUnit;
import prefs.PrefsStore;
import throttle.ActionThrottle;

@RunWith(RobolectricTestRunner.class)
public class RepairFragmentsTest {
    /**
     * Bytes in one megabyte, as a float. A byte total divided by it gives the megabytes the
     * progress popup shows; for example, 2048 << 20 bytes gives 2048.
     */
    private static final float MB = 1024f * 1024f;

    /**
     * Runs before each test: it registers an external storage dir and grants all-files access, so
     * the app finds storage access already granted when the repair button is tapped.
     */
    @Before
    public void grantStorage() {
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void repairAsksToUploadThenShowsTheProgressAsItTicks() throws InterruptedException {
        // setup() runs the create, start and resume steps, so the home screen's views are laid out
        // and can be clicked at once.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        main.findViewById(R.id.main_repair).performClick();
        // Zero advances no time; it only runs what is already due, here the showing of the upload
        // prompt.
        idleFor(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpload).performClick();
        // The uploading popup is fetched right after the tap, before any time passes, so the test
        // still holds it after it is dismissed at 100 %.
        Dialog uploading = ShadowDialog.getLatestDialog();
        // Fifteen seconds of looper time let the upload's progress reach 100 % and the follow-up
        // popup open.
        idleFor(15_000);

        // At 100 %: marked, a total stored, "uploaded" shown, and the repair started.
        assertEquals("100%", text(uploading, R.id.tvProgress));
        assertFalse(uploading.isShowing());
        assertTrue(ActionThrottle.isDone("uploadFragmentsMark"));
        long total = VipManager.getRepairTotalSize();
        // The stored total must lie between 1717 and 2859 megabytes, written as shifts by 20 bits;
        // for example, 1717 << 20 is 1,800,404,992 bytes.
        assertTrue(total >= 1717L << 20 && total <= 2859L << 20);
        Dialog uploaded = ShadowDialog.getLatestDialog();
        assertTrue(hasText(uploaded.getWindow().getDecorView(), main.getString(R.string.uploaded)));
        // A positive repaired size shows that the repair had already begun when the upload ended.
        assertTrue(VipManager.getRepairedSize() > 0f);
        uploaded.findViewById(R.id.tvIKnow).performClick();

        Thread.sleep(500); // home taps within 500 ms (wall clock) of the last are dropped
        main.findViewById(R.id.main_repair).performClick();
        idleFor(0);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The popup shows the total in whole megabytes because %.0f rounds the quotient; a total
        // of 1800 << 20 bytes reads "1800MB".
        assertEquals(String.format("%.0fMB", total / MB), text(progress, R.id.tvRepairValue));
        String repaired = text(progress, R.id.tvSRepaired);
        assertEquals(repairedText(main), repaired);
        // Three seconds of ticks must change the repaired text, and the new text must again match
        // the stored size, so the popup reads the size afresh on each tick.
        idleFor(3_000);
        assertNotEquals(repaired, text(progress, R.id.tvSRepaired));
        assertEquals(repairedText(main), text(progress, R.id.tvSRepaired));

        // No rewarded ad loads for an unpaid user.
        progress.findViewById(R.id.tvAccelerate).performClick();
        idleFor(0);
        // With no loaded rewarded ad, the unpaid path ends in this toast.
        assertEquals(main.getString(R.string.restore_no_ads), ShadowToast.getTextOfLatestToast());
        progress.findViewById(R.id.tvNoThanks).performClick();
        controller.destroy();
    }

    @Test
    public void repairResumesWithTheMinutesAwayAndCompletesAtTheTotal() {
        // Stored as a restart finds it: 30 minutes since the last stop, a total under 1024 MB
        // (counted as 1024 MB more), each minute away and each tick adding total / 86400; the
        // minutes away count once.
        ActionThrottle.markDone("uploadFragmentsMark");
        // Written straight to PrefsStore under VipManager's key, in bytes; 512 << 20 is 512 MB.
        PrefsStore.put(VipManager.repairTotalSizeKey, 512L << 20);
        // 1535 MB is one short of the counted total of 512 + 1024 = 1536 MB, so the catch-up and a
        // few ticks finish the repair.
        VipManager.setRepairedSize(1535f);
        VipManager.setRepairCancelTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Building the activity adds 31 steps of 1536 / 86400 MB each: the 30 minutes away plus
        // one tick. That is about 0.551 MB, giving about 1535.551 MB, and the percent still reads
        // 0.
        assertEquals(1535f + 31 * 1536f / 86400f, VipManager.getRepairedSize(), 0.001f);
        assertEquals(0, VipManager.getRepairPercent());

        // Ninety seconds of ticks carry the size past the remaining 0.449 MB. The test expects it
        // held at exactly 1536, the counted total, with the percent at 100.
        idleFor(90_000);
        assertEquals(1536f, VipManager.getRepairedSize(), 0f);
        assertEquals(100, VipManager.getRepairPercent());

        main.findViewById(R.id.main_repair).performClick();
        idleFor(0);
        // The integrating text shows on top of the progress popup for 2 seconds.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The integrating popup is the latest one shown, so the progress popup is the one shown
        // just before it.
        Dialog progress = shown.get(shown.size() - 2);
        // The value shows the stored 512 MB, not the 1536 MB counted for progress.
        assertEquals("512MB", text(progress, R.id.tvRepairValue));
        Dialog integrating = ShadowDialog.getLatestDialog();
        assertTrue(integrating.isShowing() && hasText(integrating.getWindow().getDecorView(), main.getString(R.string.integrate_fragments)));
        // The completion mark is set only once the integrating text closes, two seconds later.
        assertFalse(ActionThrottle.isDone("repairCompleteMark"));
        idleFor(2_000);
        assertFalse(integrating.isShowing());
        // On completion the popup swaps its options for the complete title and a single
        // acknowledge button.
        assertEquals(main.getString(R.string.repair_complete), text(progress, R.id.tvTitle));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tvIKnow).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.llOptions).getVisibility());
        assertTrue(ActionThrottle.isDone("repairCompleteMark"));
        progress.findViewById(R.id.tvIKnow).performClick();
        controller.destroy();
    }

    @Test
    public void accelerateKeepsToItsDailyLimits() {
        // A bare Activity hosts the popup, because the progress dialog is opened through
        // DialogHelper directly, without the home screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The key under which AdsManager keeps the accelerate ad. The finally block removes the ad
        // put under it, so later tests in this process do not find it.
        String key = AdUnit.R_INTERSTITIAL_REPAIR_ACCELERATE.getKey();
        try {
            // A subscriber gets 500 MB once a day, with no ad; yesterday's speed-up does not count
            // today.
            VipManager.setVip(true);
            // The last speed-up is dated a day back, so its count of 1 belongs to yesterday and
            // today's 500 MB is still allowed.
            VipManager.setAccelerateClickTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
            VipManager.setSubsAccCount(1);
            Dialog progress = openProgress(activity);
            progress.findViewById(R.id.tvAccelerate).performClick();
            idleFor(0);
            // One subscriber speed-up leaves the repaired size at exactly 500 MB.
            assertEquals(500f, VipManager.getRepairedSize(), 0f);
            assertEquals(activity.getString(R.string.accelerate_success), ShadowToast.getTextOfLatestToast());
            // A second tap on the same day adds nothing and shows the limit toast instead.
            progress.findViewById(R.id.tvAccelerate).performClick();
            idleFor(0);
            assertEquals(500f, VipManager.getRepairedSize(), 0f);
            assertEquals(activity.getString(R.string.accelerated_limit_tips), ShadowToast.getTextOfLatestToast());
            progress.findViewById(R.id.tvNoThanks).performClick();

            // An unpaid user who watched 10 ads today gets no more. The popup asks for a loaded ad
            // before it looks at this limit, and the stand-in loads none; so the ads manager is
            // given one.
            AdsManager.getInstance(activity).rewardedInterstitialAds.put(key, new LoadedAd());
            VipManager.setVip(false);
            // Ten ads today is the unpaid limit, so this tap adds nothing and the size stays at
            // 500 MB.
            VipManager.setUserAccCount(10);
            progress = openProgress(activity);
            progress.findViewById(R.id.tvAccelerate).performClick();
            idleFor(0);
            assertEquals(500f, VipManager.getRepairedSize(), 0f);
            assertEquals(activity.getString(R.string.accelerated_limit_tips), ShadowToast.getTextOfLatestToast());
            progress.findViewById(R.id.tvNoThanks).performClick();
        } finally {
            AdsManager.getInstance(activity).rewardedInterstitialAds.remove(key);
        }
    }

    /** Runs what is left on the main looper, such as the dismissal of the last popup. */
    @After
    public void settle() {
        idleFor(0);
    }

    /**
     * Opens the progress popup and runs the looper once, so the popup is showing before it is
     * returned as the latest dialog.
     */
    private static Dialog openProgress(Activity activity) {
        DialogHelper.getInstance().showRepairProgressDialog(activity);
        idleFor(0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Moves the main looper's simulated clock forward by the given time and runs every task due by
     * then; zero runs only what is due now.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The view must be a TextView on this dialog; any other type throws ClassCastException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Builds the text the popup should show from the stored size, with two decimals inside the
     * s_been_repaired string; 1535.5 becomes "1535.50MB" and 0.5 becomes "0.50MB".
     */
    private static String repairedText(Activity activity) {
        return activity.getString(R.string.s_been_repaired,
                new DecimalFormat("##0.00").format(VipManager.getRepairedSize()) + "MB");
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the given string
     * exactly; a match anywhere below the view returns true.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A rewarded interstitial that has loaded (the stand-in loads none); it is never shown here. */
    private static final class LoadedAd extends RewardedInterstitialAd {
        /**
         * Reports no response info. The overrides below do nothing, so a call to show displays
         * nothing and grants no reward.
         */
        @Override
        public ResponseInfo getResponseInfo() {
            return null;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
        }
    }
}
