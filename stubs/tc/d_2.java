// Stands in for an obfuscated nullness annotation of the billing library (GooglePurchaseListener puts it
// on handlePurchase's Purchase parameter); it marks only.
package tc;

public @interface d_2 {
}
