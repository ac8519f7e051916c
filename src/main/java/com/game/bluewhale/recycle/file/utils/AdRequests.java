/*
 * Builds GET requests to a configuration server with OkHttpUtils and delivers each response to the
 * caller's StringCallback. The base URL comes from the system property recycle.configServer, or
 * falls back to a fixed default, and both endpoint URLs are built from it.
 */
package com.game.bluewhale.recycle.file.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class AdRequests {
    /**
     * Read once when the class loads. Setting the property after that does not change BASE_URL or
     * the two URLs derived from it.
     */
    public static final String BASE_URL = System.getProperty("recycle.configServer", "https://www.service.example/");
    public static final String APP_AD_LIST_URL = BASE_URL + "appAdList?";
    public static final String SHIELD_COUNTRY_URL = BASE_URL + "common/shieldcountry?";

    /**
     * Every parameter except the tag is fixed, so each call sends the same query. The tag is
     * attached to the request so the caller can identify it later.
     */
    public static void fetchAdList(String tag, StringCallback callback) {
        OkHttpUtils.get()
                .url(APP_AD_LIST_URL)
                .addParams("applicationId", "all")
                .addParams("channel", "YOUR_CHANNEL_ID")
                .addParams("type", "3")
                .tag(tag)
                .build()
                .execute(callback);
    }

    /**
     * Unlike fetchAdList, the caller supplies appId and channel, and no tag is set.
     */
    public static void fetchShieldCountry(String appId, String channel, StringCallback callback) {
        OkHttpUtils.get().url(SHIELD_COUNTRY_URL)
                .addParams("applicationId", appId)
                .addParams("channel", channel)
                .build()
                .execute(callback);
    }
}
