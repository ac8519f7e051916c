/*
 * Bridges a BillingCallback to BillingManager.handleProductList by capturing a manager, a list and
 * an Activity, then passing them along with each updated purchase list. onFailure does nothing.
 */
package app.analytics2;

import android.app.Activity;

import java.util.List;

public final class ProductsCallback implements BillingCallback {

    public final BillingManager processor;
    public final List items;
    public final Activity activity;

    public ProductsCallback(BillingManager processor, List list, Activity activity) {
        this.processor = processor;
        this.items = list;
        this.activity = activity;
    }

    @Override
    public void onFailure() {}

    @Override
    public final void onPurchasesUpdated(List list) {
        BillingManager.handleProductList(this.processor, this.items, this.activity, list);
    }
}
