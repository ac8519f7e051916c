/*
 * Gives every billing callback an empty default, so subclasses such as GooglePurchaseListener
 * override only the events they use and can ignore the rest.
 */
package app.analytics2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.p;

import java.util.List;

public class BaseBillingListener {
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public String sku = null;


    public void onSetupFinished(boolean success) {}

    public void onDisconnected() {}

    public void onPurchaseQueried(@NonNull String eventName, boolean sub) {}

    public void onPurchaseUpdated(@NonNull BillingManager.BillingEvent event, boolean sub) {}

    public void onPurchaseFailed(@NonNull BillingManager.BillingEvent event, int responseCode, boolean sub) {}

    public void onSetup(boolean ok) {}

    /**
     * Returns true without looking at the purchase, so a subclass that does not override this
     * reports every purchase as handled.
     */
    public boolean handlePurchase(@NonNull Purchase purchase, boolean isSubs) {
        return true; // default handled
    }

    public void onHistoryLoaded(@NonNull List<PurchaseHistoryRecord> purchases) {}

    /**
     * Reports false for every token unless a subclass overrides it.
     */
    public boolean onPurchaseConsumed(@NonNull String token, @NonNull Purchase purchase, boolean isSubs) {
        return false;
    }

    public void onProductDetails(@NonNull String productType,@NonNull  List<p> details, boolean isSubs) {}
}
