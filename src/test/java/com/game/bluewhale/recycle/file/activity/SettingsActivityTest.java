/*
 * Checks the settings screen's rows. The notification switch flips VipManager's flag and its icon;
 * the contact and share rows start mail and share intents. The cancel row either shows a help
 * dialog or, for a subscriber, opens the store's subscriptions page. Each test builds a fresh
 * SettingsActivity and reads what it started from its shadow, one intent per tap, in order.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.VipManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void settingsToggleNotificationsMailShareAndOfferHelpToCancel() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // The first tap turns notifications off, shown by the close icon, and the second turns
        // them back on.
        settings.findViewById(R.id.setting_switch).performClick();
        assertFalse(VipManager.isNotifyEnabled());
        assertEquals(R.drawable.ic_setting_switch_close, shadowOf(settings.settingSwitch.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.setting_switch).performClick();
        assertTrue(VipManager.isNotifyEnabled());

        settings.findViewById(R.id.setting_contact_item).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail goes to exactly one address.
        assertArrayEquals(new String[]{"contact@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        settings.findViewById(R.id.setting_share_item).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // The share action is wrapped in a chooser, so the SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(settings.playStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.setting_cancel).performClick();
        // The dialog is shown through the looper, so the test idles before looking for it.
        shadowOf(Looper.getMainLooper()).idle();
        // A non-subscriber gets a dialog with a manage option instead of a store page.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.unsubs_manage));
    }

    @Test
    public void aSubscriberCancelsOnThePlaySubscriptionsPage() {
        // Marks the user as on the free-trial subscription before the screen is built.
        VipManager.setSubsFree(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.setting_cancel).performClick();

        Intent page = shadowOf(settings).getNextStartedActivity();
        // The page opens in the Play Store app, with the subscription's product and the app's
        // package in its query.
        assertEquals("com.android.vending", page.getPackage());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=3_free_weekly_pay"
                + "&package=com.game.bluewhale.recycle.file", page.getDataString());
    }
}
