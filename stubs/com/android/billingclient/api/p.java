// Stands in for Play Billing's ProductDetails (obfuscated names as GooglePurchaseListener reads them):
// field c = product id, i = the subscription's offers (null for a one-time product), c() = the one-time
// offer (null for a subscription); a_2 / b_2 = price (a formatted price, b micros, c currency code),
// e_2.b = an offer's pricing phases, d_2.a() = the phases in order. The billing stand-in makes one for
// each product of its catalogue that the app asks about.
package com.android.billingclient.api;

import java.util.List;

public class p {
    public String c;
    public List<e_2> i;
    public a_2 oneTimeOffer;

    public a_2 c() {
        return oneTimeOffer;
    }

    public static class a_2 {
        public String a;
        public long b;
        public String c;
    }

    public static class b_2 {
        public String a;
        public long b;
        public String c;
    }

    public static class d_2 {
        public List<b_2> phases;

        public List<b_2> a() {
            return phases;
        }
    }

    public static class e_2 {
        public d_2 b;
    }
}
