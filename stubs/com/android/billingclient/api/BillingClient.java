// Stands in for Play Billing's BillingClient, the client app.analytics2.BillingManager talks to. This
// machine has no Play store: the client connects, knows no products, reports no purchases and ends every
// purchase flow without a purchase (USER_CANCELED). Only a test's own call (setNextPurchase) gives it a
// purchase: the next flow for one of that purchase's products ends with it. Every answer comes on the
// main thread, as the real client's do.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;

import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final String SUBS = "subs";
    public static final String INAPP = "inapp";

    public interface SetupListener {
        void onBillingSetupFinished(int responseCode);
    }

    public interface ResultListener<T> {
        void onResult(int responseCode, List<T> list);
    }

    private static Purchase nextPurchase;

    private final Handler handler;
    private final ResultListener<Purchase> purchasesUpdatedListener;

    public BillingClient(Context context, ResultListener<Purchase> purchasesUpdatedListener) {
        this.handler = new Handler(context.getMainLooper());
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** A test's own call: the next purchase flow for one of this purchase's products ends with it. */
    public static void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public void startConnection(SetupListener listener) {
        handler.post(() -> listener.onBillingSetupFinished(OK));
    }

    public void queryProductDetails(String productType, List<String> productIds, ResultListener<p> listener) {
        handler.post(() -> listener.onResult(OK, Collections.<p>emptyList()));
    }

    public void queryPurchases(String productType, ResultListener<Purchase> listener) {
        handler.post(() -> listener.onResult(OK, Collections.<Purchase>emptyList()));
    }

    public void launchBillingFlow(String productId) {
        Purchase purchase = nextPurchase;
        if (purchase != null && purchase.f().contains(productId)) {
            nextPurchase = null;
            handler.post(() -> purchasesUpdatedListener.onResult(OK, Collections.singletonList(purchase)));
        } else {
            handler.post(() -> purchasesUpdatedListener.onResult(USER_CANCELED, null));
        }
    }
}
