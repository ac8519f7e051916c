/*
 * Holds fixed price constants and a bundled exchange-rate table, and looks up a currency's rate.
 * getRate checks three sources in order: USD is answered directly, then a positive rate saved in
 * PrefsStore under the code plus "rate", then a plain string scan of RATES_JSON. A code found
 * nowhere yields -1, so callers must treat non-positive results as unknown. No parser reads the
 * table; getRate's substring splits depend on its exact text layout.
 */
package currency;

import prefs.PrefsStore;

/**
 * Only static members, so callers use the class without creating instances.
 */
public class CurrencyRates {

    /**
     * Plain double price values kept beside the rate table; basic, standard and trial all share
     * 5.99, and nothing in this file reads any of the four.
     */
    public final static double premiumPrice = 13.99;
    public final static double basicPrice = 5.99;
    public final static double standardPrice = 5.99;
    public final static double trialPrice = 5.99;

    /**
     * USD maps to 1, so each value is how much of that currency equals one US dollar. Every entry,
     * the last included, is written as quoted code, colon, number, comma. getRate's comma split
     * needs that trailing comma to isolate the number.
     */
    public final static String RATES_JSON =
            "{\n" +
                "        \"AED\":3.67302,\n" +
                "        \"AFN\":78.512886,\n" +
                "        \"ALL\":100.710243,\n" +
                "        \"AMD\":388.829404,\n" +
                "        \"ANG\":1.808428,\n" +
                "        \"AOA\":828.4802,\n" +
                "        \"ARS\":350.0284,\n" +
                "        \"AUD\":1.567086,\n" +
                "        \"AWG\":1.8025,\n" +
                "        \"AZN\":1.7,\n" +
                "        \"BAM\":1.852101,\n" +
                "        \"BBD\":2,\n" +
                "        \"BDT\":110.635517,\n" +
                "        \"BGN\":1.850342,\n" +
                "        \"BHD\":0.377009,\n" +
                "        \"BIF\":2844.184117,\n" +
                "        \"BMD\":1,\n" +
                "        \"BND\":1.372659,\n" +
                "        \"BOB\":6.933778,\n" +
                "        \"BRL\":4.9873,\n" +
                "        \"BSD\":1,\n" +
                "        \"BTC\":0.000038102176,\n" +
                "        \"BTN\":83.490854,\n" +
                "        \"BWP\":13.745265,\n" +
                "        \"BYN\":2.53267,\n" +
                "        \"BZD\":2.022634,\n" +
                "        \"CAD\":1.352201,\n" +
                "        \"CDF\":2489.490736,\n" +
                "        \"CHF\":0.916699,\n" +
                "        \"CLF\":0.032765,\n" +
                "        \"CLP\":904.1,\n" +
                "        \"CNH\":7.308032,\n" +
                "        \"CNY\":7.3041,\n" +
                "        \"COP\":4067.243971,\n" +
                "        \"CRC\":540.341384,\n" +
                "        \"CUC\":1,\n" +
                "        \"CUP\":25.75,\n" +
                "        \"CVE\":104.418589,\n" +
                "        \"CZK\":23.076015,\n" +
                "        \"DJF\":178.655339,\n" +
                "        \"DKK\":7.05467,\n" +
                "        \"DOP\":56.912878,\n" +
                "        \"DZD\":137.415952,\n" +
                "        \"EGP\":30.9366,\n" +
                "        \"ERN\":15,\n" +
                "        \"ETB\":55.512412,\n" +
                "        \"EUR\":0.946126,\n" +
                "        \"FJD\":2.2661,\n" +
                "        \"FKP\":0.822792,\n" +
                "        \"GBP\":0.822792,\n" +
                "        \"GEL\":2.67,\n" +
                "        \"GGP\":0.822792,\n" +
                "        \"GHS\":11.58439,\n" +
                "        \"GIP\":0.822792,\n" +
                "        \"GMD\":65.05,\n" +
                "        \"GNF\":8615.602976,\n" +
                "        \"GTQ\":7.886438,\n" +
                "        \"GYD\":209.926254,\n" +
                "        \"HKD\":7.820845,\n" +
                "        \"HNL\":24.738637,\n" +
                "        \"HRK\":7.12998,\n" +
                "        \"HTG\":134.964684,\n" +
                "        \"HUF\":367.840634,\n" +
                "        \"IDR\":15519.657942,\n" +
                "        \"ILS\":3.828531,\n" +
                "        \"IMP\":0.822792,\n" +
                "        \"INR\":83.238506,\n" +
                "        \"IQD\":1314.107471,\n" +
                "        \"IRR\":42250,\n" +
                "        \"ISK\":137.29,\n" +
                "        \"JEP\":0.822792,\n" +
                "        \"JMD\":155.047315,\n" +
                "        \"JOD\":0.7098,\n" +
                "        \"JPY\":149.05191667,\n" +
                "        \"KES\":147.9,\n" +
                "        \"KGS\":88.71,\n" +
                "        \"KHR\":4130.808367,\n" +
                "        \"KMF\":465.950003,\n" +
                "        \"KPW\":900,\n" +
                "        \"KRW\":1351.048805,\n" +
                "        \"KWD\":0.309221,\n" +
                "        \"KYD\":0.836174,\n" +
                "        \"KZT\":481.193167,\n" +
                "        \"LAK\":20213.489332,\n" +
                "        \"LBP\":15046.857915,\n" +
                "        \"LKR\":325.179933,\n" +
                "        \"LRD\":186.500005,\n" +
                "        \"LSL\":19.045645,\n" +
                "        \"LYD\":4.892045,\n" +
                "        \"MAD\":10.292806,\n" +
                "        \"MDL\":18.227273,\n" +
                "        \"MGA\":4553.94666,\n" +
                "        \"MKD\":58.239058,\n" +
                "        \"MMK\":2107.197914,\n" +
                "        \"MNT\":3450,\n" +
                "        \"MOP\":8.08286,\n" +
                "        \"MRU\":38.175551,\n" +
                "        \"MUR\":44.499999,\n" +
                "        \"MVR\":15.46,\n" +
                "        \"MWK\":1102.840767,\n" +
                "        \"MXN\":17.514586,\n" +
                "        \"MYR\":4.7055,\n" +
                "        \"MZN\":63.850001,\n" +
                "        \"NAD\":19.04,\n" +
                "        \"NGN\":782.2,\n" +
                "        \"NIO\":36.71471,\n" +
                "        \"NOK\":10.809047,\n" +
                "        \"NPR\":133.584264,\n" +
                "        \"NZD\":1.684571,\n" +
                "        \"OMR\":0.384999,\n" +
                "        \"PAB\":1,\n" +
                "        \"PEN\":3.79085,\n" +
                "        \"PGK\":3.652445,\n" +
                "        \"PHP\":56.902751,\n" +
                "        \"PKR\":286.975099,\n" +
                "        \"PLN\":4.352922,\n" +
                "        \"PYG\":7313.400818,\n" +
                "        \"QAR\":3.641,\n" +
                "        \"RON\":4.7037,\n" +
                "        \"RSD\":110.971,\n" +
                "        \"RUB\":96.482478,\n" +
                "        \"RWF\":1212.184353,\n" +
                "        \"SAR\":3.7511,\n" +
                "        \"SBD\":8.383384,\n" +
                "        \"SCR\":13.620495,\n" +
                "        \"SDG\":601.5,\n" +
                "        \"SEK\":11.006504,\n" +
                "        \"SGD\":1.369601,\n" +
                "        \"SHP\":0.822792,\n" +
                "        \"SLL\":20969.5,\n" +
                "        \"SOS\":573.484934,\n" +
                "        \"SRD\":38.248,\n" +
                "        \"SSP\":130.26,\n" +
                "        \"STD\":22281.8,\n" +
                "        \"STN\":23.227347,\n" +
                "        \"SVC\":8.779356,\n" +
                "        \"SYP\":2512.53,\n" +
                "        \"SZL\":19.04072,\n" +
                "        \"THB\":36.5075,\n" +
                "        \"TJS\":11.022443,\n" +
                "        \"TMT\":3.5,\n" +
                "        \"TND\":3.176,\n" +
                "        \"TOP\":2.391682,\n" +
                "        \"TRY\":27.300686,\n" +
                "        \"TTD\":6.806818,\n" +
                "        \"TWD\":32.237001,\n" +
                "        \"TZS\":2505,\n" +
                "        \"UAH\":37.060132,\n" +
                "        \"UGX\":3782.216134,\n" +
                "        \"USD\":1,\n" +
                "        \"UYU\":38.277659,\n" +
                "        \"UZS\":12236.868824,\n" +
                "        \"VES\":34.05071,\n" +
                "        \"VND\":24387.270208,\n" +
                "        \"VUV\":118.722,\n" +
                "        \"WST\":2.7185,\n" +
                "        \"XAF\":620.618165,\n" +
                "        \"XAG\":0.0437838,\n" +
                "        \"XAU\":0.00052693,\n" +
                "        \"XCD\":2.70255,\n" +
                "        \"XDR\":0.7625,\n" +
                "        \"XOF\":620.618165,\n" +
                "        \"XPD\":0.00080509,\n" +
                "        \"XPF\":112.902899,\n" +
                "        \"XPT\":0.00110034,\n" +
                "        \"YER\":250.350066,\n" +
                "        \"ZAR\":19.023471,\n" +
                "        \"ZMW\":21.097589,\n" +
                "        \"ZWL\":322,\n" +
            "    }";

    /**
     * Rate for a three-letter code, or -1 when neither saved preferences nor the bundled table
     * know it. A null code throws at the first comparison. Example: "EUR" with nothing saved
     * passes both earlier checks, is found in the table, and returns 0.946126.
     */
    public static double getRate(String isoCode)
    {
        // This check ignores case, so "usd" also gets 1 here. Every later lookup uses the code
        // exactly as passed, so "eur" misses the uppercase table text.
        if(isoCode.equalsIgnoreCase("USD"))
            return 1d;

        // Reads a per-code saved rate under a key such as "EURrate". The -1.0 default means
        // "nothing stored", so the bundled value is used only when no positive rate was saved.
        double savedRate = PrefsStore.get(isoCode + "rate", -1.0);
        // Zero or negative saved values are treated like absent ones and fall through to the
        // table.
        if(savedRate > 0)
            return savedRate;
        else if(RATES_JSON.contains(isoCode))
        {
            // Fall back to the bundled rate table: take the value after the code's colon
            String rate = RATES_JSON.split(isoCode)[1];
            // For "EUR", the second piece after splitting on the code starts with a quote, colon,
            // 0.946126 and a comma; cutting at the first comma leaves the quote, colon and
            // 0.946126.
            rate = rate.split(",")[0];
            // Dropping everything up to the colon leaves just the number text, "0.946126" for EUR
            // or "2" for BBD.
            rate = rate.split(":")[1];

            // Whole-number entries such as "BBD":2 still parse, giving 2.0. Text that is not a
            // number here throws NumberFormatException to the caller.
            return Double.parseDouble(rate);
        }


        // Reached when the code is not USD, has no positive saved rate and does not appear in the
        // bundled table; callers must check for this negative value.
        return -1;
    }
}
