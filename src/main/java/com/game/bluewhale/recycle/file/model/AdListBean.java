/*
 * A plain holder with no checks; each Data entry is one promoted app.
 */
package com.game.bluewhale.recycle.file.model;

import java.util.List;

/**
 * The config server's app-promotion answer, read with Gson:
 * {"data":[{"googleUrl":..., "iconUrl":..., "apkName":...}]}.
 */
public class AdListBean {
    /**
     * Null when the JSON lacks the data key, as Gson leaves missing fields unset.
     */
    public List<Data> data;

    public List<Data> getData() { return data; }

    public static class Data {
        public String googleUrl;
        public String iconUrl;
        public String apkName;

        public String getGoogleUrl() { return googleUrl; }
        public String getIconUrl() { return iconUrl; }
        public String getApkName() { return apkName; }
    }
}
