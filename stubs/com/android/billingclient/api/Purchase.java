// Stands in for Play Billing's Purchase (com.android.billingclient, obfuscated names as the app reads
// them): f() = the products bought, c() = the order id, g() = the purchase state (1 = purchased).
// Only a test makes one, to give the billing stand-in (BillingClient.setNextPurchase) a purchase.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final List<String> products;
    private final String orderId;
    private final int state;

    public Purchase(List<String> products, String orderId, int state) {
        this.products = products;
        this.orderId = orderId;
        this.state = state;
    }

    public List<String> f() {
        return products;
    }

    public String c() {
        return orderId;
    }

    public int g() {
        return state;
    }
}
