/*
 * Lists the ad placements, each pairing a placeholder ad unit id, a lookup key and a format type
 * string. Lookups scan values() in declaration order and return the first match. The setters
 * change a constant's fields in place, and since enum constants are singletons, every caller sees
 * that change for the rest of the process.
 */
package ads;

public enum AdUnit {
    NATIVE_MAIN("YOUR_NATIVE_MAIN_AD_UNIT_ID", "NATIVE_MAIN", "TYPE_NATIVE"),
    NATIVE_OTHER("YOUR_NATIVE_OTHER_AD_UNIT_ID", "NATIVE_OTHER", "TYPE_NATIVE"),
    INTERSTITIAL_PREVIEW("YOUR_INTERSTITIAL_PREVIEW_AD_UNIT_ID", "INTERSTITIAL_PREVIEW", "TYPE_INTERSTITIAL"),
    INTERSTITIAL_OTHER("YOUR_INTERSTITIAL_OTHER_AD_UNIT_ID", "INTERSTITIAL_OTHER", "TYPE_INTERSTITIAL"),
    REWARD_RESTORE("YOUR_REWARD_RESTORE_AD_UNIT_ID", "REWARD_RESTORE", "TYPE_REWARDED"),
    R_INTERSTITIAL_REPAIR_ACCELERATE("YOUR_R_INTERSTITIAL_REPAIR_ACCELERATE_AD_UNIT_ID", "R_INTERSTITIAL_REPAIR_ACCELERATE", "TYPE_R_INTERSTITIAL"),
    OPEN_START("YOUR_OPEN_START_AD_UNIT_ID", "OPEN_START", "TYPE_OPEN");
    private String adUnitId;
    private String key;
    private String type;

    AdUnit(String adUnitId, String key,String type) {
        this.adUnitId = adUnitId;
        this.key = key;
        this.type = type;
    }

    /**
     * An id equal to no constant's id, including null, yields null, so callers must check the
     * result.
     */
    public static AdUnit getEnum(String id) {
        for (AdUnit a : AdUnit.values()) {
            if (a.getAdUnitId().equals(id)) {
                return a;
            }
        }
        return null;
    }

    public static AdUnit getEnumForKey(String key) {
        for (AdUnit a : AdUnit.values()) {
            if (a.getKey().equals(key)) {
                return a;
            }
        }
        return null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getKey() {
        return key;
    }

    /**
     * This constant always matches itself. The result is therefore its own key, unless an earlier
     * constant has been given an equal id through setAdUnitId, in which case that constant's key
     * is returned.
     */
    public String getKeyForUnitId() {
        for (AdUnit a : AdUnit.values()) {
            if (getAdUnitId().equals(a.getAdUnitId())) {
                return a.getKey();
            }
        }
        return "";
    }

    public String getType() {
        return type;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
