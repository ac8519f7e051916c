// Stands in for Play Billing's PurchaseHistoryRecord: the app only names the type
// (BaseBillingListener.onHistoryLoaded), nothing reads one.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
}
