/*
 * Holds the rates list that Gson fills from the server's JSON; each item pairs a currency code
 * with its rate against the requested base.
 */
package currency;

import java.util.ArrayList;
import java.util.List;

/**
 * The rates server's answer, read with Gson: {"rates":[{"currency":"EUR","rate":0.92}]}.
 */
public class RateResponse {
    public List<RateItem> rates = new ArrayList<>();

    public List<RateItem> getRates() {
        return rates;
    }

    public static class RateItem {
        public String currency;
        public double rate;

        public String getCurrency() {
            return currency;
        }

        public double getRate() {
            return rate;
        }
    }
}
