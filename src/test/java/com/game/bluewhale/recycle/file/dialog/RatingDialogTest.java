/*
 * Exercises the rating dialog that pressing back on the home screen opens. Close dismisses it and
 * keeps the app running. Like opens the store listing and marks the user as rated. Dislike also
 * marks rating and opens a contact dialog, whose button sends a mail and only then sets the daily
 * rating flag. Once the user has rated, back finishes the home screen instead of showing the
 * dialog.
 */
package com.game.bluewhale.recycle.file.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.activity.MainActivity;
import com.game.bluewhale.recycle.file.utils.VipManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    /**
     * Returns the latest dialog, so the caller relies on back actually showing a new one;
     * otherwise an older dialog comes back.
     */
    private static Dialog backOnHome(MainActivity main) {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Builds home and drains every activity it launched on start, such as a paywall, so later
     * reads see only intents the dialog caused.
     */
    private static MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    @Test
    public void closeSendsHomeToTheBackAndLikeOpensTheStorePage() throws InterruptedException {
        MainActivity main = openHome();

        Dialog rating = backOnHome(main);
        rating.findViewById(R.id.rating_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rating.isShowing());
        // Close only dismisses the dialog; the home screen keeps running.
        assertFalse(main.isFinishing());

        Thread.sleep(350); // the dialog drops taps within 300 ms of the last one (wall clock)
        // Close recorded no rating, so a second back shows the dialog again.
        backOnHome(main).findViewById(R.id.rating_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.game.bluewhale.recycle.file", store.getDataString());
        // Like records that the user rated.
        assertTrue(VipManager.isPersonalRating());

        // With a rating recorded, back finishes the home screen instead of opening the dialog.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dislikeLeadsToTheSupportMail() {
        MainActivity main = openHome();

        backOnHome(main).findViewById(R.id.rating_no_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VipManager.isPersonalRating());
        // The daily flag is still unset here; only the contact tap below sets it.
        assertFalse(PrefsStore.getBoolean(VipManager.dailyRatingKey, false));
        Dialog contact = ShadowDialog.getLatestDialog();
        contact.findViewById(R.id.contact_support).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject comes from the app's contact theme string.
        assertEquals(main.getString(R.string.contact_email_theme), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(PrefsStore.getBoolean(VipManager.dailyRatingKey, false));
        assertFalse(contact.isShowing());
    }
}
