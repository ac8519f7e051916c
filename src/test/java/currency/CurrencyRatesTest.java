/*
 * Robolectric test of the order in which CurrencyRates.getRate finds a rate: USD gives 1 in any
 * case, then a rate stored in PrefsStore under the code plus "rate", then a built-in table, else
 * -1.
 */
package currency;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class CurrencyRatesTest {

    @Test
    public void rateIsOneForUsdThenTheStoredRateThenTheTableElseMinusOne() {
        assertEquals(1.0, CurrencyRates.getRate("usd"), 0);
        assertEquals(0.946126, CurrencyRates.getRate("EUR"), 0);
        PrefsStore.put("EURrate", 0.92);
        assertEquals(0.92, CurrencyRates.getRate("EUR"), 0);
        // A stored 0.0 is passed over, so the table value comes back.
        PrefsStore.put("GBPrate", 0.0);
        assertEquals(0.822792, CurrencyRates.getRate("GBP"), 0);
        assertEquals(322.0, CurrencyRates.getRate("ZWL"), 0);
        assertEquals(-1.0, CurrencyRates.getRate("XYZ"), 0);
    }
}
