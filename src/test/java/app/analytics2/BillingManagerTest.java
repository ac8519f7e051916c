/*
 * Tests how a purchase and a subscription refresh set VipManager's VIP and free-subscription
 * flags. The BillingClient test controls setNextPurchase and resetAccount drive what the store
 * returns. resetAccount runs after each test, so one test's purchase never shows up in the next.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.game.bluewhale.recycle.file.utils.VipManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @After
    public void newStoreAccount() {
        BillingClient.resetAccount();
    }

    @Test
    public void weeklyTrialPurchaseMakesTheUserVip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // build runs before purchaseSubscription, and GooglePurchaseListener is registered to
        // receive its result.
        BillingManager.instance.build(activity).addListener(activity, new GooglePurchaseListener());
        // Buying 3_free_weekly_pay is expected to set both isVip and isSubsFree.
        BillingClient.setNextPurchase(new Purchase(Collections.singletonList("3_free_weekly_pay"), "GPA.0001", 1));

        BillingManager.instance.purchaseSubscription(activity, "3_free_weekly_pay");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(VipManager.isVip());
        assertTrue(VipManager.isSubsFree());
    }

    @Test
    public void refreshWithNoPurchasesLeavesAnUnpaidUserUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Intent> updates = new ArrayList<>();
        // Collects every updateVipAction broadcast so the test can count them.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent);
            }
        }, new IntentFilter(VipManager.updateVipAction));
        BillingManager.instance.build(activity);
        // Starts from a paid state, so the refresh has something to take away.
        VipManager.setVip(true);
        VipManager.setSubsFree(true);

        VipManager.getInstance().refreshSubscriptions(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // The store account has no purchases, so the refresh sends exactly one update broadcast
        // and clears both flags.
        assertEquals(1, updates.size());
        assertFalse(VipManager.isVip());
        assertFalse(VipManager.isSubsFree());
    }
}
