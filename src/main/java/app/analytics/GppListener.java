/*
 * Callbacks for privacy dialog visibility and data-sale choice changes.
 */
package app.analytics;

public interface GppListener {

    void onPrivacyOptionChanged(boolean sells);

    void onPrivacyDialogShown();

    void onDataSaleChanged(boolean shouldSell);

    void onPrivacyDialogDismissed();
}
