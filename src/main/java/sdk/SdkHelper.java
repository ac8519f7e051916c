package sdk;

import android.content.Context;

/**
 * One per process, holding the application context for the ads code.
 */
public class SdkHelper {
    public static SdkHelper instance;
    public final Context context;

    public SdkHelper(Context context) {
        this.context = context;
    }

    public static synchronized SdkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SdkHelper(context);
        }
        return instance;
    }
}
