/*
 * A plain holder with no checks or parsing of the country values.
 */
package com.game.bluewhale.recycle.file.model;

import java.util.List;

/**
 * The config server's blocked-country answer, read with Gson:
 * {"data":[{"noAdsCountry":..., "noSubCountry":...}]}.
 */
public class BlockCountryBean {
    public List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        /**
         * Kept exactly as received; Gson leaves it null when an entry lacks the key.
         */
        public String noAdsCountry;
        public String noSubCountry;

        public String getNoAdsCountry() { return noAdsCountry; }
        public String getNoSubCountry() { return noSubCountry; }
    }
}
