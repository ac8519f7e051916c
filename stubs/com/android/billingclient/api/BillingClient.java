// Stands in for Play Billing's BillingClient, the client app.analytics2.BillingManager talks to. This
// machine has no Play store: the client connects and answers from a small catalogue, products.json beside
// this class (read from stubs/com/android/billingclient/api under the working directory): the app's
// product ids, each with its type, formatted price, price in micros and currency code. A subscription's
// details carry one offer whose first pricing phase is its price; ids the catalogue lacks are left out.
// It answers unpaid: nothing is owned and every purchase flow ends without a purchase (USER_CANCELED).
// Only a test's own call (setNextPurchase) gives it a purchase: the next flow for one of that purchase's
// products ends with it, and from then on queryPurchases answers it under its products' type, until a
// test's own resetAccount. Every answer comes on the main thread, as the real client's do.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final String SUBS = "subs";
    public static final String INAPP = "inapp";
    private static final File CATALOGUE = new File("stubs/com/android/billingclient/api/products.json");

    public interface SetupListener {
        void onBillingSetupFinished(int responseCode);
    }

    public interface ResultListener<T> {
        void onResult(int responseCode, List<T> list);
    }

    /** One product of the catalogue. */
    static class Product {
        String id;
        String type;
        String price;
        long micros;
        String currency;
    }

    private static Purchase nextPurchase;
    private static final List<Purchase> owned = new ArrayList<>();
    private static Product[] catalogue;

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

    /** A test's own call: a new store account, which owns nothing. */
    public static void resetAccount() {
        nextPurchase = null;
        owned.clear();
    }

    public void startConnection(SetupListener listener) {
        handler.post(() -> listener.onBillingSetupFinished(OK));
    }

    public void queryProductDetails(String productType, List<String> productIds, ResultListener<p> listener) {
        List<p> details = new ArrayList<>();
        for (String productId : productIds) {
            Product product = product(productId);
            if (product != null) details.add(details(product));
        }
        handler.post(() -> listener.onResult(OK, details));
    }

    public void queryPurchases(String productType, ResultListener<Purchase> listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            Product product = product(purchase.f().get(0));
            if (product != null && product.type.equals(productType)) purchases.add(purchase);
        }
        handler.post(() -> listener.onResult(OK, purchases));
    }

    public void launchBillingFlow(String productId) {
        Purchase purchase = nextPurchase;
        if (purchase != null && purchase.f().contains(productId)) {
            nextPurchase = null;
            owned.add(purchase);
            handler.post(() -> purchasesUpdatedListener.onResult(OK, Collections.singletonList(purchase)));
        } else {
            handler.post(() -> purchasesUpdatedListener.onResult(USER_CANCELED, null));
        }
    }

    private static synchronized Product product(String productId) {
        if (catalogue == null) {
            try (Reader reader = Files.newBufferedReader(CATALOGUE.toPath())) {
                catalogue = new Gson().fromJson(reader, Product[].class);
            } catch (IOException e) {
                throw new IllegalStateException("no billing catalogue at " + CATALOGUE.getAbsolutePath(), e);
            }
        }
        for (Product product : catalogue) {
            if (product.id.equals(productId)) return product;
        }
        return null;
    }

    /** The store's details of a product, as the app reads them. */
    private static p details(Product product) {
        p details = new p();
        details.c = product.id;
        if (SUBS.equals(product.type)) {
            p.b_2 phase = new p.b_2();
            phase.a = product.price;
            phase.b = product.micros;
            phase.c = product.currency;
            p.e_2 offer = new p.e_2();
            offer.b = new p.d_2();
            offer.b.phases = Collections.singletonList(phase);
            details.i = Collections.singletonList(offer);
        } else {
            details.oneTimeOffer = new p.a_2();
            details.oneTimeOffer.a = product.price;
            details.oneTimeOffer.b = product.micros;
            details.oneTimeOffer.c = product.currency;
        }
        return details;
    }
}
