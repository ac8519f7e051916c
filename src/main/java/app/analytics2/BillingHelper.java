/*
 * Offers one static connect method that takes a PurchasesListener; the class is final.
 */
package app.analytics2;

public final class BillingHelper {

    public static void connect( PurchasesListener listener) {

    }

}
