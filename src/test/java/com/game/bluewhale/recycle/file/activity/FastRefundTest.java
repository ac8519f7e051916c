/*
 * Drives the refund flow end to end under Robolectric. An unpaid user who taps refund on home is
 * sent to the second paywall, where a queued store purchase completes the trial. A fresh home then
 * offers the refund choices dialog. The fast-refund choice must start a SENDTO mail intent
 * carrying the order id and a price line, then show a tip dialog. The unsubscribe choice opens the
 * personal page. Each test ends by resetting the billing account, so a purchase made here never
 * reaches the next test.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.game.bluewhale.recycle.file.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Collections;


@RunWith(RobolectricTestRunner.class)
public class FastRefundTest {

    /**
     * Both steps run before any home is built, so home's taps go straight through instead of being
     * held behind the storage-grant popup.
     */
    @Before
    public void grantStorage() {
        // Environment.isExternalStorageManager() reads the first external storage volume.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Builds home and runs pending main-looper work. It then drains every activity started on
     * launch, such as the paywall an unpaid user is shown. After that, the next
     * getNextStartedActivity call sees only what the test's own taps start.
     */
    private static MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /**
     * Returns the newest dialog after the tap. For a subscriber this is the refund choices dialog,
     * so it only makes sense once the purchase has landed.
     */
    private static Dialog tapRefund(MainActivity main) {
        main.findViewById(R.id.main_refund).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @After
    public void newStoreAccount() {
        // Clears the account the purchase was recorded on, so later tests start unpaid.
        BillingClient.resetAccount();
    }

    @Test
    public void aSubscriberMailsTheOrderOfTheirPurchaseGetsTheTipAndCanUnsubscribe() throws InterruptedException {
        // An unpaid user is sent to subscribe first; the store's order reaches home's next refresh.
        MainActivity home = openHome();
        // For an unpaid user the refund tap starts the second paywall instead of the dialog. Its
        // intent is built into a real activity so the purchase goes through that screen.
        home.findViewById(R.id.main_refund).performClick();
        Intent subscribe = shadowOf(home).getNextStartedActivity();
        VipSecondActivity vip = Robolectric.buildActivity(VipSecondActivity.class, subscribe).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Queues the purchase returned by the next checkout: one weekly product with order id
        // GPA.1234. The trial tap below consumes it.
        BillingClient.setNextPurchase(new Purchase(Collections.singletonList("3_free_weekly_pay"), "GPA.1234", 1));
        vip.findViewById(R.id.vip_refund_trial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The paywall finishing shows that the purchase was accepted.
        assertTrue(vip.isFinishing());
        Thread.sleep(550); // home drops taps within 500 ms of the last one (wall clock)
        // A new home instance is needed so the subscribed state is read when home is created.
        MainActivity main = openHome();

        tapRefund(main).findViewById(R.id.refund_fast).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The order id stands where the subject's text expects the expiry; no price is stored under it.
        assertEquals(main.getString(R.string.refund_email_ref_theme) + "GPA.1234", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body must begin with the price label, then US00 and a newline; anything after that
        // line is not checked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.refund_email_ref_price) + "US00\n"));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("Refund requested", ((TextView) tip.findViewById(R.id.tip_title)).getText().toString());
        // Confirming the tip must close it before the next refund tap, or the latest dialog would
        // still be this one.
        tip.findViewById(R.id.tip_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isShowing());

        Thread.sleep(550); // home drops taps within 500 ms of the last one (wall clock)
        tapRefund(main).findViewById(R.id.refund_un_subs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After waiting out the tap window again, the unsubscribe choice leads to
        // PersonIndexActivity.
        assertEquals(PersonIndexActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
