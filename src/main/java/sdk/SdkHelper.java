/*
 * Lazily creates one shared SdkHelper; getInstance is synchronized so concurrent first calls still
 * create only one.
 */
package sdk;

import android.content.Context;

/**
 * One per process, for the ads code.
 */
public class SdkHelper {
    public static SdkHelper instance;

    public static synchronized SdkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SdkHelper();
        }
        return instance;
    }
}
