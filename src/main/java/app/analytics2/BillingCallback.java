/*
 * Reports how one purchase flow ended: failure, or the resulting purchases.
 */
package app.analytics2;

import java.util.List;

/**
 * The result of one purchase flow (ProductsCallback): failed, or the purchases it ended with.
 */
public interface BillingCallback {
    void onFailure();

    void onPurchasesUpdated(List list);
}
