/*
 * Checks two dialogs through their buttons. The feedback dialog's send button must start a SENDTO
 * mail intent to exactly one support address and then close. The cancel-help dialog opened from
 * settings must send the user to the store's subscription page, or to the first paywall.
 * ShadowDialog.getLatestDialog returns whichever dialog was shown last, so each is read right
 * after it opens, and each getNextStartedActivity pops one recorded intent.
 */
package com.game.bluewhale.recycle.file.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.activity.SettingsActivity;
import com.game.bluewhale.recycle.file.activity.VipFirstActivity;
import com.game.bluewhale.recycle.file.utils.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndCancelDialogTest {

    @Test
    public void feedbackSendOpensTheMailToSupport() {
        // Nothing in the app opens this dialog; DialogHelper is its opener.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.getInstance().showFeedbackDialog(activity, activity);
        // Read straight after showing it, so the latest dialog is the feedback one.
        Dialog feedback = ShadowDialog.getLatestDialog();

        feedback.findViewById(R.id.feedback_send).performClick();
        // Idle lets any posted dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertFalse(feedback.isShowing());
    }

    @Test
    public void cancelHelpManagesOnPlayOrUpgrades() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings row opens the help dialog; the idle lets it show before it is read.
        settings.findViewById(R.id.setting_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog help = ShadowDialog.getLatestDialog();

        // Without the store app nothing opens, and the app goes on.
        shadowOf(settings.getApplication()).checkActivities(true);
        help.findViewById(R.id.unsubs_manage).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        // With checking off, the intent is recorded whether or not anything resolves it.
        shadowOf(settings.getApplication()).checkActivities(false);

        help.findViewById(R.id.unsubs_manage).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        // The subscription page URL carries the app's own package name, and setPackage ties the
        // intent to the store app.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=nodata!"
                + "&package=com.game.bluewhale.recycle.file", page.getDataString());
        assertEquals("com.android.vending", page.getPackage());

        // The upgrade button leads to the first paywall.
        help.findViewById(R.id.unsubs_upgrade).performClick();
        assertEquals(VipFirstActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
