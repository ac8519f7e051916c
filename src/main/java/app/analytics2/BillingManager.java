/*
 * Wraps one BillingClient, reached through the static instance. build connects, and onSetup then
 * records readiness, tells every registered listener and asks for subscription and in-app product
 * details. Listeners are keyed by Activity and kept in registration order. Every query or purchase
 * result goes out to all of them, copied into a list first so a callback may add or remove
 * listeners mid-loop. A purchase started by purchaseProduct stays in pending until
 * onPurchasesUpdated takes it, and the Activity that started it may also get a
 * PurchaseResultCallback through callbackOf. setProductIds should come before build, since onSetup
 * and handleProductList read the id lists.
 */
package app.analytics2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's gateway to Play Billing. Listeners are kept per Activity; every result reaches every
 * registered listener on the main thread (the client answers there).
 */
public class BillingManager {
    public static final String TAG = "BillingManager";
    public static final BillingManager instance = new BillingManager();

    /**
     * Gates log output; it is false until setDebug is called.
     */
    public static boolean debug;
    /**
     * Read when product details are queried after set-up, and whenever a purchase is tested for
     * being a subscription.
     */
    public static List<String> subsIds = new ArrayList<>();
    public static List<String> inAppIds = new ArrayList<>();
    public static boolean autoRestore;

    /**
     * One listener per Activity. Putting the same Activity again swaps its listener but keeps its
     * first place in the iteration order.
     */
    public final Map<Activity, BaseBillingListener> listeners = new LinkedHashMap<>();
    public BillingClient client;
    /**
     * True only after a set-up answered OK; addListener notifies a new listener at once only when
     * it is set.
     */
    public boolean ready;
    /**
     * The one purchase flow awaiting a result. A new purchaseProduct replaces it, and
     * onPurchasesUpdated clears it before dispatching.
     */
    public ProductsCallback pending;

    public enum BillingEvent {
        QUERY, PURCHASE
    }

    public static BillingManager getInstance() {
        return instance;
    }

    public static void setDebug(boolean debug) {
        BillingManager.debug = debug;
    }

    /**
     * Arrays.asList wraps both arrays without copying them, so the lists are fixed-size views of
     * the arrays passed in.
     */
    public static void setProductIds(String[] subs, String[] inApp) {
        subsIds = Arrays.asList(subs);
        inAppIds = Arrays.asList(inApp);
    }

    /** With it set, a listener registered after set-up is handed the in-app purchases already owned. */
    public static void setAutoRestore(boolean autoRestore) {
        BillingManager.autoRestore = autoRestore;
    }

    /** Connects, tells the listeners set-up is done and hands them the product details. */
    public BillingManager build(Context context) {
        // client builds the BillingClient only once, but each build starts another connection on
        // it, and onSetup receives the result code.
        client(context).startConnection(this::onSetup);
        return this;
    }

    public BillingManager init(Context context) {
        return build(context);
    }

    public void addListener(Activity activity, BaseBillingListener listener) {
        listeners.put(activity, listener);
        // Before set-up finishes, the listener just waits in the map; onSetup notifies it together
        // with all the others.
        if (ready) {
            notifySetup(activity, listener);
            if (autoRestore) {
                // Only in-app purchases are restored, and the result code is not checked. Only
                // purchases whose g() is 1 are passed on, all with isSubs false.
                client.queryPurchases(BillingClient.INAPP, (code, purchases) -> {
                    for (Purchase purchase : purchases) {
                        if (purchase.g() == 1) listener.handlePurchase(purchase, false);
                    }
                });
            }
        }
    }

    public void addPurchaseListener(Activity activity, BaseBillingListener listener) {
        addListener(activity, listener);
    }

    public void removeListener(Activity activity) {
        listeners.remove(activity);
    }

    public void removePurchaseListener(Activity activity) {
        removeListener(activity);
    }

    public void purchaseProduct(Activity activity, String productId) {
        // The flow remembers the single product and the Activity. onPurchasesUpdated later uses
        // the product for the subscription test and the Activity for callbackOf.
        pending = new ProductsCallback(this, Collections.singletonList(productId), activity);
        client(activity).launchBillingFlow(productId);
    }

    public void launchPurchase(Activity activity, String productId) {
        purchaseProduct(activity, productId);
    }

    public void purchaseSubscription(Activity activity, String productId) {
        // Takes the same path as an in-app product; whether the result counts as a subscription is
        // decided later from subsIds.
        purchaseProduct(activity, productId);
    }

    /** In-app purchases: listener.onReady(), then onPurchasesUpdated(list). */
    public void queryPurchases(Activity activity, PurchasesListener listener) {
        query(activity, BillingClient.INAPP, listener);
    }

    /** Subscriptions: listener.onReady(), then onPurchasesUpdated(list). */
    public void refreshPurchases(Activity activity, PurchasesListener listener) {
        query(activity, BillingClient.SUBS, listener);
    }

    /** The purchases one flow ended with (items: the products it was for, activity: where it began). */
    static void handleProductList(BillingManager manager, List items, Activity activity, List list) {
        // Only the Activity that began the flow can get onPurchased; a null activity gives no
        // callback.
        GooglePurchaseListener.PurchaseResultCallback callback = manager.callbackOf(activity);
        for (Object o : list) {
            Purchase purchase = (Purchase) o;
            if (purchase.g() != 1) continue; // pending: not paid yet
            // With subsIds [a, b], an f() of [a] gives true and [a, c] gives false. An empty f()
            // also gives true, because containsAll of nothing holds.
            boolean isSubs = subsIds.containsAll(purchase.f());
            for (BaseBillingListener listener : new ArrayList<>(manager.listeners.values())) {
                listener.handlePurchase(purchase, isSubs);
            }
            // Every listener hears each counted purchase, but the Activity callback hears only the
            // entries of f() the flow asked for. For example, items [a] with f() [a, b] calls
            // onPurchased once, for a.
            for (String productId : purchase.f()) {
                if (callback != null && items.contains(productId)) callback.onPurchased(purchase, productId);
            }
        }
    }

    public final BillingClient client(Context context) {
        if (client == null) {
            // Built from the application context rather than the calling Activity. Purchase
            // updates from the client always come back to onPurchasesUpdated.
            client = new BillingClient(context.getApplicationContext(), this::onPurchasesUpdated);
        }
        return client;
    }

    public final void onSetup(int code) {
        log("setup: " + code);
        // Any code other than OK leaves ready false: listeners hear onSetupFinished(false), no
        // Activity gets onConnected and no details are queried.
        ready = code == BillingClient.OK;
        for (Map.Entry<Activity, BaseBillingListener> entry : new ArrayList<>(listeners.entrySet())) {
            notifySetup(entry.getKey(), entry.getValue());
        }
        if (ready) {
            queryDetails(BillingClient.SUBS, subsIds);
            queryDetails(BillingClient.INAPP, inAppIds);
        }
    }

    public final void notifySetup(Activity activity, BaseBillingListener listener) {
        // Every listener learns the outcome. Only the Activity of a plain GooglePurchaseListener
        // gets onConnected, and only on success.
        listener.onSetupFinished(ready);
        GooglePurchaseListener.PurchaseResultCallback callback = callbackOf(activity);
        if (callback != null && ready) callback.onConnected();
    }

    public final void queryDetails(String type, List<String> productIds) {
        // Here isSubs comes from the query type, not from subsIds as it does for purchases.
        boolean isSubs = BillingClient.SUBS.equals(type);
        client.queryProductDetails(type, productIds, (code, details) -> {
            log("product details " + type + ": " + code);
            for (BaseBillingListener listener : new ArrayList<>(listeners.values())) {
                // When the query fails, every listener gets onPurchaseFailed with QUERY and the
                // code, and the details are not passed on.
                if (code == BillingClient.OK) {
                    listener.onProductDetails(type, details, isSubs);
                } else {
                    listener.onPurchaseFailed(BillingEvent.QUERY, code, isSubs);
                }
            }
        });
    }

    public final void query(Activity activity, String type, PurchasesListener listener) {
        client(activity).queryPurchases(type, (code, purchases) -> {
            log("purchases " + type + ": " + code);
            // A failed query tells nothing: the flags stay as they are.
            if (code != BillingClient.OK) return;
            // Unlike queryDetails, the answer goes only to the listener passed in, not to the
            // registered ones.
            listener.onReady();
            listener.onPurchasesUpdated(purchases);
        });
    }

    public final void onPurchasesUpdated(int code, List<Purchase> purchases) {
        log("purchase: " + code);
        // The flow is taken and cleared before dispatch, so one result settles one flow and a
        // later unrelated update is not matched to it.
        ProductsCallback flow = pending;
        pending = null;
        // A null purchase list counts as a failure even when the code is OK.
        if (code == BillingClient.OK && purchases != null) {
            if (flow != null) {
                flow.onPurchasesUpdated(purchases);
            } else {
                // An update with no flow still reaches every listener, but with empty items and no
                // Activity, so no PurchaseResultCallback fires.
                handleProductList(this, Collections.emptyList(), null, purchases);
            }
            return;
        }
        // A failure with no flow behind it reaches nobody.
        if (flow == null) return;
        flow.onFailure();
        // items holds the single product given to purchaseProduct, so this only asks whether that
        // one id is in subsIds.
        boolean isSubs = subsIds.containsAll(flow.items);
        for (BaseBillingListener listener : new ArrayList<>(listeners.values())) {
            listener.onPurchaseFailed(BillingEvent.PURCHASE, code, isSubs);
        }
        GooglePurchaseListener.PurchaseResultCallback callback = callbackOf(flow.activity);
        if (callback == null) return;
        // A cancellation goes to onClosed; any other failing code reaches onResponse unchanged.
        if (code == BillingClient.USER_CANCELED) {
            callback.onClosed();
        } else {
            callback.onResponse(code);
        }
    }

    /**
     * An Activity that registered a plain GooglePurchaseListener for itself (VipOfferActivity) hears
     * the results itself; a listener of its own (AdsRecDialog's) hands them on to it.
     */
    public final GooglePurchaseListener.PurchaseResultCallback callbackOf(Activity activity) {
        BaseBillingListener listener = listeners.get(activity);
        // The listener's class must be exactly GooglePurchaseListener. A subclass, or no listener
        // at all, gives null even when the Activity implements the callback.
        if (activity instanceof GooglePurchaseListener.PurchaseResultCallback
                && listener != null && listener.getClass() == GooglePurchaseListener.class) {
            return (GooglePurchaseListener.PurchaseResultCallback) activity;
        }
        return null;
    }

    public final void log(String message) {
        if (debug) Log.d(TAG, message);
    }
}
