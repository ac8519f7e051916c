/*
 * Drives the paywall screens through Robolectric activity controllers: from the home screen to the
 * first offer, on to the second offer and out, then the purchase paths on the second screen and on
 * the offer screen. Purchases come from BillingClient: a test queues one with setNextPurchase, and
 * a trial tap with nothing queued leaves the user without VIP. Price text is only right after
 * startApp has stored the weekly price. The account is reset after each test, and broadcasts are
 * caught by a receiver registered before the click that sends them.
 */
package com.game.bluewhale.recycle.file.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.VipManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class VipScreensTest {

    /**
     * Runs every task posted to the main looper, so callbacks posted by billing or by click
     * handlers have finished before the next assertion reads their effects.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start: Splash sets up billing, which stores the store's prices. */
    private static void startApp() {
        // setup() takes Splash through create, start and resume; the idle that follows lets the
        // posted billing callbacks store the prices.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
    }

    /**
     * Runs after every test and clears the store account, so a purchase made in one test is not
     * seen by the next.
     */
    @After
    public void newStoreAccount() {
        BillingClient.resetAccount();
    }

    /**
     * Returns a live list that grows as broadcasts arrive, so it must be made before the click
     * that sends them. Local broadcasts are delivered through the main looper, so idle() has to
     * run before the list is read.
     */
    private static List<String> recordBroadcasts(Context context, String... actions) {
        List<String> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        }, filter);
        return received;
    }

    @Test
    public void unpaidUserGoesFromVipFirstToVipSecondAndOut() {
        startApp();
        // Both pay tips later show this stored price; a null here means Splash's billing setup
        // never finished.
        assertEquals("$13.99", PrefsStore.getString(VipManager.subsFreePrefKey, null));
        // Static flag MainActivity reads while it starts; it is set before the activity is built
        // so the first paywall gets launched.
        MainActivity.showVipHintDialog = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Robolectric only records the launch, so the intent is popped here and the screen is then
        // built by hand from that same intent.
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(VipFirstActivity.class.getName(), first.getComponent().getClassName());

        VipFirstActivity vipFirst = Robolectric.buildActivity(VipFirstActivity.class, first).setup().get();
        idle();
        TextView payTip = vipFirst.findViewById(R.id.vip_start_pay_tip);
        assertEquals("3-day free trial, then $13.99/week", payTip.getText().toString());
        // Nothing is queued with the store, so the trial tap grants nothing and the screen must
        // stay open.
        vipFirst.findViewById(R.id.vip_start_trial).performClick();
        idle();
        assertFalse(vipFirst.isFinishing());
        assertFalse(VipManager.isVip());

        // Closing does two things at once: the first screen finishes, and it starts the second
        // screen with its origin passed in IS_FROM_EXTRA.
        vipFirst.findViewById(R.id.vip_start_close).performClick();
        assertTrue(vipFirst.isFinishing());
        Intent second = shadowOf(vipFirst).getNextStartedActivity();
        assertEquals(VipSecondActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("actStartVip", second.getStringExtra(VipSecondActivity.IS_FROM_EXTRA));

        VipSecondActivity vipSecond = Robolectric.buildActivity(VipSecondActivity.class, second).setup().get();
        idle();
        TextView secondTip = vipSecond.findViewById(R.id.vip_refund_pay_tip);
        assertEquals("3-day free trial, then $13.99/week", secondTip.getText().toString());
        vipSecond.findViewById(R.id.vip_second_close).performClick();
        assertTrue(vipSecond.isFinishing());
    }

    @Test
    public void trialBoughtOnVipSecondGrantsVipAndClosesIt() {
        // startApp is not run here, because this test checks only the purchase result and not the
        // price text.
        Intent intent = new Intent().putExtra(VipSecondActivity.IS_FROM_EXTRA, "actMain");
        VipSecondActivity vipSecond = Robolectric.buildActivity(VipSecondActivity.class, intent).setup().get();
        idle();
        // Registered before the purchase so the VIP update broadcast is caught.
        List<String> broadcasts = recordBroadcasts(vipSecond, VipManager.updateVipAction);
        // The store hands this purchase to the next buy; the product id is the one isSubsFree
        // later reports as the trial subscription.
        BillingClient.setNextPurchase(new Purchase(Collections.singletonList("3_free_weekly_pay"), "GPA.1", 1));

        vipSecond.findViewById(R.id.vip_refund_trial).performClick();
        idle();

        // After the idle the grant must be complete: VIP, free-trial subscription, the update
        // broadcast, and the screen closing.
        assertTrue(VipManager.isVip());
        assertTrue(VipManager.isSubsFree());
        assertTrue(broadcasts.contains(VipManager.updateVipAction));
        assertTrue(vipSecond.isFinishing());
    }

    @Test
    public void vipOfferHearsItsPurchaseAndUnlocksThePendingItem() {
        startApp();
        // Built after startApp, so the note can show the stored weekly price.
        VipOfferActivity offer = Robolectric.buildActivity(VipOfferActivity.class).setup().get();
        idle();
        TextView note = offer.findViewById(R.id.vip_rec_note);
        assertEquals("Free for 3 days, then $13.99 per week. Cancel anytime.", note.getText().toString());
        // Both the VIP update and the pay action are recorded, since the offer is expected to send
        // both.
        List<String> broadcasts = recordBroadcasts(offer, VipManager.updateVipAction, VipManager.payVipAction);

        // First tap with nothing queued: the offer must stay open, which shows it waits for an
        // actual purchase before closing.
        offer.findViewById(R.id.vip_rec_trial).performClick();
        idle();
        assertFalse(offer.isFinishing());

        // A purchase is queued now, so the second tap completes it.
        BillingClient.setNextPurchase(new Purchase(Collections.singletonList("3_free_weekly_pay"), "GPA.2", 1));
        offer.findViewById(R.id.vip_rec_trial).performClick();
        idle();

        assertTrue(VipManager.isVip());
        assertTrue(broadcasts.contains(VipManager.updateVipAction));
        assertTrue(broadcasts.contains(VipManager.payVipAction));
        // The offer closes only after its own purchase has gone through.
        assertTrue(offer.isFinishing());
    }
}
