/*
 * Checks the Me screen in two states. As an unpaid user who has not rated, each item starts its
 * screen or shows the rating dialog, and back finishes the screen. As a VIP who has rated, upgrade
 * starts nothing, no rating dialog appears, and a toast says the app was already rated.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.VipManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonIndexActivityTest {

    /**
     * Explicit intents are reported by class name and implicit ones by data URI, so screens and
     * store links compare the same way. Each call pops one intent and fails if none was started.
     */
    private static String nextStarted(PersonIndexActivity me) {
        Intent intent = shadowOf(me).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void meOpensSettingsUpgradeRatingAndMoreApps() {
        PersonIndexActivity me = Robolectric.buildActivity(PersonIndexActivity.class).setup().get();

        // Each click's intent is popped right away, keeping the queue in step with the clicks.
        me.findViewById(R.id.person_setting_item).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(me));
        me.findViewById(R.id.personal_upgrade).performClick();
        assertEquals(VipFirstActivity.class.getName(), nextStarted(me));
        me.findViewById(R.id.person_more_item).performClick();
        assertEquals("https://play.google.com/store/apps", nextStarted(me));

        me.findViewById(R.id.personal_rate_item).performClick();
        // Idling lets the rating dialog show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertEquals(me.getString(R.string.restore_title),
                ((TextView) rating.findViewById(R.id.rating_title)).getText().toString());

        me.findViewById(R.id.personal_back).performClick();
        assertTrue(me.isFinishing());
    }

    @Test
    public void aVipIsNotSentToThePaywallAndARatedUserIsToldSo() {
        // Both flags are set before the screen is built.
        VipManager.setVip(true);
        VipManager.setPersonalRating(true);
        PersonIndexActivity me = Robolectric.buildActivity(PersonIndexActivity.class).setup().get();

        me.findViewById(R.id.personal_upgrade).performClick();
        me.findViewById(R.id.personal_rate_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Neither the paywall nor any other screen was started, and no dialog was shown, only the
        // toast.
        assertNull(shadowOf(me).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(me.getString(R.string.personal_index_has_rated), ShadowToast.getTextOfLatestToast());
    }
}
