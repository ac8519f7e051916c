/*
 * Callback contract that delivers a non-null list of updated purchases and a separate ready
 * signal.
 */
package app.analytics2;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(@NonNull List<Purchase> purchases);
    void onReady();
}
